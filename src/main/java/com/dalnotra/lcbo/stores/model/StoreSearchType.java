/*
 * Ways a store search can be keyed: postal code, coordinates, municipality.
 */
package com.dalnotra.lcbo.stores.model;

public enum StoreSearchType {
    POSTAL,
    LAT_LNG,
    MUNICIPALITY
}
