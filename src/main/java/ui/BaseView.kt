package ui

/**
 * A screen that a presenter attaches to. Each screen's own view interface extends this one and
 * names what its presenter may ask of it.
 */
interface BaseView
