/*
 * Static setters that fill BaseShopSearchToolbarFragment's package-private dependency fields, one
 * field per method. storeDataSource and schedulerProvider must be injected before the fragment's
 * view is created, since loadSelectedStore dereferences both.
 */
package com.dalnotra.lcbo.fancyhome;

import app.rx2.SchedulerProvider;

import app.api.services.SessionManager;

import app.banner.StoreRepository;

public final class BaseShopSearchToolbarFragmentInjector {
    public static void injectStoreDataSource(BaseShopSearchToolbarFragment instance, StoreRepository storeDataSourceParam) {
        instance.storeDataSource = storeDataSourceParam;
    }

    public static void injectSchedulerProvider(BaseShopSearchToolbarFragment instance, SchedulerProvider schedulerProviderParam) {
        instance.schedulerProvider = schedulerProviderParam;
    }

    public static void injectFragmentNavigator(BaseShopSearchToolbarFragment instance, SessionManager fragmentNavigatorParam) {
        instance.fragmentNavigator = fragmentNavigatorParam;
    }
}
