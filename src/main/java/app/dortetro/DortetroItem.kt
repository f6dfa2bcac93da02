package app.dortetro

/**
 * Text for one dortetro row, shown unchanged by DortetroViewHolder.
 */
class DortetroItem(val dortetroText: String)
