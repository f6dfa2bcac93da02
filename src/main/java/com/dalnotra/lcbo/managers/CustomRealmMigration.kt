/*
 * Upgrades the on-device Realm schema step by step through a DynamicRealm. migrate runs every step
 * whose target version is above oldVersion, in ascending order, so a version-1 database passes
 * through all five steps. newVersion is never consulted. Each step first checks whether a class or
 * field already exists and skips changes that are already present.
 */
package com.dalnotra.lcbo.managers

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import java.util.Date

class CustomRealmMigration : RealmMigration {

    companion object {}

    /**
     * Every instance equals every other and all share a constant hash, so Realm configurations
     * built with separate instances of this migration compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CustomRealmMigration
    }

    override fun hashCode(): Int {
        return 99
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // The StoreData schema is fetched once and shared by steps two and three; step three links
        // to it.
        val storeDataSchema = realm.schema.get("StoreData")
        if (oldVersion < 2) {
            handleVersionTwoMigration(schema, storeDataSchema)
        }
        if (oldVersion < 3) {
            handleVersionThreeMigration(schema, storeDataSchema)
        }
        if (oldVersion < 4) {
            handleVersionFourMigration(schema)
        }
        if (oldVersion < 5) {
            handleVersionFiveMigration(realm)
        }
        if (oldVersion < 6) {
            handleVersionSixMigration(realm)
        }
    }

    private fun handleVersionTwoMigration(schema: RealmSchema, storeDataSchema: RealmObjectSchema?) {
        if (schema.contains("ProductData")) {
            schema.remove("ProductData")
        }
        when {
            storeDataSchema != null && storeDataSchema.hasField("clickAndCollectAvailable") -> {}
            else -> {
                // Kotlin's Boolean::class.java is the primitive type, which Realm adds as a
                // required field, so the field is made nullable afterwards.
                storeDataSchema?.addField("clickAndCollectAvailable", Boolean::class.java)
                storeDataSchema?.setNullable("clickAndCollectAvailable", true)
            }
        }
        if (storeDataSchema != null && !storeDataSchema.hasField("clickAndCollectPickupDate")) {
            storeDataSchema.addField("clickAndCollectPickupDate", String::class.java)
        }
    }

    private fun handleVersionThreeMigration(schema: RealmSchema, storeDataSchema: RealmObjectSchema?) {
        if (!schema.contains("OrderTypeData")) {
            val orderTypeDataSchema = schema.create("OrderTypeData").apply {
                // The boxed Integer class makes id a nullable field, unlike the primitive class a
                // plain Int would give.
                addField("id", Int::class.javaObjectType)
                addIndex("id")
                addField("orderTypeString", String::class.java)
            }
            if (storeDataSchema != null ) {
                // Step six renames this link to orderTypeStore, so any database older than version
                // 3 ends up with orderTypeStore. If StoreData is absent, no link is created.
                orderTypeDataSchema.addRealmObjectField("clickAndCollectStore", storeDataSchema)
            }
        }
    }

    private fun handleVersionFourMigration(schema: RealmSchema) {
        if (!schema.contains("SearchData")) {
            schema.create("SearchData").apply {
                addField("name", String::class.java)
                addIndex("name")
                addField("productId", String::class.java)
                addField("itemKeyword", String::class.java)
                addField("liquorTypeId", String::class.java)
                addField("categoryId", String::class.java)
                addField("subCategoryId", String::class.java)
                addField("subSubCategoryId", String::class.java)
                addField("date", Date::class.java)
            }
        }
    }

    private fun handleVersionFiveMigration(realm: DynamicRealm) {
        // Only the stocktype column is dropped; existing CartProductData rows remain.
        val cartSchema = realm.schema.get("CartProductData")
        if (cartSchema != null && cartSchema.hasField("stocktype")) {
            cartSchema.removeField("stocktype")
        }
    }

    private fun handleVersionSixMigration(realm: DynamicRealm) {
        val orderSchema = realm.schema.get("OrderTypeData")
        if (orderSchema != null && orderSchema.hasField("clickAndCollectStore")) {
            orderSchema.renameField("clickAndCollectStore", "orderTypeStore")
        }
    }

}
