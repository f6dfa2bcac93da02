/*
 * A MAIN-section ribbon entry carrying one refinement list for MainViewHolder to bind.
 */
package home.ribbon

import refinement.RefinementList

class MainRibbonAdapterItem(val data: RefinementList<*>) : RibbonItem(HomeSection.MAIN)
