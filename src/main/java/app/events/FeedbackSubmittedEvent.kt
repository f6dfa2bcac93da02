package app.events

/**
 * Posted (sticky) on the UI bus when the user has sent feedback through the feedback service.
 */
class FeedbackSubmittedEvent
