/*
 * Base for ribbon entries; itemType picks the section, and through it the view holder that
 * RibbonAdapter uses.
 */
package home.ribbon

abstract class RibbonItem(val itemType: HomeSection)
