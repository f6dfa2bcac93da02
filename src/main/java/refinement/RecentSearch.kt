/*
 * A Realm-stored search that came either from a picked suggestion (name and keyword) or from typed
 * text (name only), and that can be turned back into a LookaheadResult.
 */
package refinement

import com.dalnotra.api.swagger.models.LookaheadResult
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * A recent product search, kept by StoreDatabase in the "SearchData" class that
 * CustomRealmMigration creates. The date is when it was searched; the newest five are kept.
 */
@RealmClass(name = "SearchData")
class RecentSearch() : RealmObject() {
    var name: String? = null
    var itemKeyword: String? = null
    /**
     * Every constructor stamps the creation time here.
     */
    var date: Date? = Date()

    /** A suggestion the user picked. */
    constructor(result: LookaheadResult) : this() {
        name = result.name
        itemKeyword = result.itemKeyword
    }

    /** Text the user searched for. */
    constructor(query: String) : this() {
        name = query
    }

    /**
     * Another name for itemKeyword, so it is null for a typed query.
     */
    var searchText: String?
        get() = itemKeyword
        set(value) {
            itemKeyword = value
        }

    /**
     * A new LookaheadResult is built on each read.
     */
    val lookaheadResult: LookaheadResult
        get() = LookaheadResult().also {
            it.setName(name)
            it.setItemKeyword(itemKeyword)
        }
}
