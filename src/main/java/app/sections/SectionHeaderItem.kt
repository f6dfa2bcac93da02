package app.sections

import com.dalnotra.api.swagger.models.DiscoverCardResult

/**
 * The head of a shop page: the category's discover cards.
 */
data class SectionHeaderItem(val cards: List<DiscoverCardResult>)
