package app.checkout

import android.annotation.SuppressLint
import android.text.TextUtils
import account.address.AddressDeleteRequest.AddressDeleteRequestHolder
import account.address.AddressFetchRequest.AddressFetchRequestHolder
import app.api.ApiHolder
import app.api.services.InterceptorProvider
import app.holders.FooterRow
import app.holders.HeaderRow
import app.holders.QuantityHolder
import app.listing.HoursFilterType
import app.listing.ProductSortMode
import app.text.EncryptedPrefs
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds the store selection, the hours filter and login state for the whole process. Account
 * fields live in EncryptedPrefs and survive restarts, while the three store handles are kept in
 * memory only.
 */
object StoreSession {

    private var nearestStore: StoreResult? = null  // this is the store that is closest to the user
    private var specificStore: StoreResult? = null  // this is a specific store that the user looked up
    private var primaryStore: StoreResult? = null  // handle of the "primary" store the user has selected

    /**
     * -1 means no day is chosen. setTimeType resets it to -1 and setSpecifiedTime sets it.
     */
    private var dayIndex = -1         // for filtering with a different day of the week, this tells the filter which day it is
    private var hourStamp = ""        // for filtering with a different day of the week - the selected hour
    private var timeType = HoursFilterType.ANY_TIME           // also for filtering with a different day of the week - the time type the filter has selected
    private var storeType = ProductSortMode.NONE

    /**
     * Emits only when the store type really changes and a view update was asked for. Subscribers
     * get no payload and must read the state again.
     */
    private val stateChanges = PublishSubject.create<Unit>()


    @JvmStatic
    fun setStoreType(storeType: ProductSortMode) {
        // Passing true posts FooterRow and emits stateChanges only if the type differs from the
        // current one.
        setStoreTypeAndNotify(storeType, true)
    }

    /**
     * Set a specific store for searching
     */
    @JvmStatic
    fun setSpecificStore(storeResult: StoreResult?, appearAsDefaultSpecificStore: Boolean) {
        // Captured on entry so that the single notification at the end compares against the type
        // before this call, however many updates run below.
        val originalStoreType = StoreSession.storeType
        // A null argument always passes this check, so clearing reruns updateStoreType, while an
        // equal non-null store is skipped. updateStoreType only picks a type when it is NONE, so
        // replacing the store never switches away from another mode.
        if (storeResult == null || storeResult != specificStore) {
            specificStore = storeResult
            updateStoreType(false)
        }

        // specify the specific store immediately
        if (appearAsDefaultSpecificStore) {
            // updateView is false so listeners are told at most once, by notifyStoreTypeChanged
            // below.
            setStoreTypeAndNotify(ProductSortMode.SPECIFIC_STORE, false)
        }

        notifyStoreTypeChanged(originalStoreType)
    }

    private fun notifyStoreTypeChanged(originalStoreType: ProductSortMode) {
        // HeaderRow is posted on every call, even when nothing changed. FooterRow and stateChanges
        // follow only when the type differs from the one on entry.
        BusProvider.getUiBus().post(HeaderRow())
        if (originalStoreType != storeType) {
            BusProvider.getUiBus().post(FooterRow())
            stateChanges.onNext(Unit)
        }
    }

    fun setSpecificStoreDefault(storeResult: StoreResult?) {
        setSpecificStore(storeResult, false)
    }

    /**
     * Set which store is the "nearest store"
     */
    @JvmStatic
    fun setNearestStore(storeResult: StoreResult?) {
        val originalStoreType = StoreSession.storeType
        // Same rule as setSpecificStore: null always reapplies, and an equal store is ignored.
        if (storeResult == null || storeResult != nearestStore) {
            nearestStore = storeResult
            updateStoreType(false)
        }

        notifyStoreTypeChanged(originalStoreType)
    }

    /**
     * Set which store is the "primary store", if its true, use it immediately
     */
    @JvmStatic
    fun setPrimaryStore(storeResult: StoreResult?, usePrimary: Boolean = false) {
        val originalStoreType = StoreSession.storeType
        if (storeResult == null || storeResult != primaryStore) { // don't force updates if the same
            primaryStore = storeResult
            // A cleared primary store is persisted as an empty id.
            val primaryLocationId = if (storeResult != null) storeResult.locationNumber else ""
            AppPreferences.getInstance().setPrimaryStoreId(primaryLocationId!!)
            updateStoreType(false)
        }

        // reset to default if deleted
        if (storeResult == null && storeType == ProductSortMode.PRIMARY_STORE) {
            // Drops to NONE and then lets updateStoreType choose again. Since primaryStore is now
            // null, it can only pick nearest-available, nearest or specific, or stay NONE.
            setStoreTypeAndNotify(ProductSortMode.NONE, false)
            updateStoreType(false)
        }

        // use the primary store right away if one is specified and we want to use it
        if (usePrimary && storeResult != null) {
            setStoreTypeAndNotify(ProductSortMode.PRIMARY_STORE, false)
        }

        // Same notification rule as notifyStoreTypeChanged, written inline.
        BusProvider.getUiBus().post(HeaderRow())
        if (originalStoreType != storeType) {
            BusProvider.getUiBus().post(FooterRow())
            stateChanges.onNext(Unit)
        }
    }

    /**
     * Get the account info matching the local state
     */
    @JvmStatic
    fun getAccount(): AccountInfoResult? {
        // Login is judged only by a non-empty session token, not by the stored name fields.
        if (isLoggedIn()) {
            val account = AccountInfoResult()
            account.firstName = EncryptedPrefs.getString3("firstname")
            account.lastName = EncryptedPrefs.getString3("lastname")
            // Taken from the email getter, so a stored pickupEmail wins over email.
            account.logonId = email
            account.isEmailPreference = EncryptedPrefs.getBoolean2("emailpref")
            // set loyalty
            account.loyaltyId = loyaltyId
            return account
        } else {
            return null
        }
    }

    /**
     * Saves the account fields locally, or clears them when the account is null
     * @param account
     */
    @JvmStatic
    fun saveAccount(account: AccountInfoResult?) {
        if (account != null) {
            EncryptedPrefs.putString2("firstname", account.firstName)
            EncryptedPrefs.putString2("lastname", account.lastName)
            EncryptedPrefs.putString2("pickupEmail", account.logonId)
            EncryptedPrefs.putString2("email", account.logonId)
            // A null loyalty id removes the key rather than storing a value.
            EncryptedPrefs.putIntOrRemove("loyalty", account.loyaltyId)
            EncryptedPrefs.putBoolean2("emailpref", account.isEmailPreference)
        } else {
            // Clearing writes empty strings instead of removing the keys. isLoggedIn reads only
            // "sessiontoken", so this alone does not log the user out.
            EncryptedPrefs.putString2("firstname", "")
            EncryptedPrefs.putString2("lastname", "")
            EncryptedPrefs.putString2("pickupEmail", "")
            EncryptedPrefs.putString2("email", "")
            EncryptedPrefs.putIntOrRemove("loyalty", null)
            EncryptedPrefs.putString2("emailpref", "")
        }
    }

    // set the loyality id for future use
    fun setLoyaltyId(id: Int?) {
        EncryptedPrefs.putIntOrRemove("loyalty", id)
    }

    // get the loyalty id
    private val loyaltyId: Int?
        get() {
            // -1 is returned when the key is missing, and any negative stored value also reads as
            // null.
            val value = EncryptedPrefs.getInt2("loyalty", -1)
            return if (value < 0) null else value
        }

    // save the password for the logged in account
    @JvmStatic
    fun savePassword(password: String) {
        EncryptedPrefs.putString2("password", password)
    }

    // save the session token for the logged in account
    @JvmStatic
    fun saveSessionToken(value: String) {
        EncryptedPrefs.putString2("sessiontoken", value)
    }

    // save the last logged in username, as it is different from the account email
    private fun saveCredentials(username: String, password: String) {
        // Both email keys get the username, so the email getter returns it whichever key it reads.
        EncryptedPrefs.putString2("pickupEmail", username)
        EncryptedPrefs.putString2("email", username)
        EncryptedPrefs.putString2("password", password)
    }

    /**
     * Runs the address request for the given id and address type
     */
    @JvmStatic
    fun saveAddress(newId: String?, addressType: AddressType?) {
        val request = AddressDeleteRequestHolder(newId, addressType)
        val task = request.task
        task.execute()
    }

    /**
     * Runs the address fetch request for the given address type
     */
    @JvmStatic
    fun addAddress(addType: AddressType?) {
        val data = AddressFetchRequestHolder(addType)
        val task = data.task
        task.execute()
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(EncryptedPrefs.getString3("sessiontoken"))

    // get the currently logged in email address - look for pickup email first, otherwise email
    @JvmStatic
    val email: String?
        get() {
            val pickupEmail = EncryptedPrefs.getString3("pickupEmail")
            // An empty or missing pickupEmail falls through to the plain email key.
            return if (TextUtils.isEmpty(pickupEmail)) EncryptedPrefs.getString3("email") else pickupEmail
        }

    // get the password last used for the account
    @JvmStatic
    val password: String?
        get() = EncryptedPrefs.getString3("password")

    // get the session token of the logged in account
    @JvmStatic
    val sessionToken: String?
        get() = EncryptedPrefs.getString3("sessiontoken")

    // the primary store, if one is set
    @JvmStatic
    val primaryStoreResult: StoreResult?
        get() = primaryStore

    // the saved primary store id when logged in, otherwise empty
    @JvmStatic
    val postalCode: String?
        get() = if (isLoggedIn()) AppPreferences.getInstance().getPrimaryStoreId()!! else ""

    // the type of store to use when searching for products
    @JvmStatic
    fun getStoreType(): ProductSortMode? {
        if (storeType == null) {
            storeType = ProductSortMode.NONE
        }
        return storeType
    }

    /**
     * A helpful key for comparing store types
     */
    @JvmStatic
    fun getStoreKey(): String? {
        val storeType = getStoreType()
        // The key is the type's string form followed by the store's location number, e.g. location
        // 217 is appended as "217". Types with no store give the string form alone.
        var key = storeType.toString()
        val storeFor = getStoreFor(getStoreType())
        if (storeFor != null) {
            key += storeFor.locationNumber
        }
        return key
    }

    /**
     * When no store type is set yet, pick one from the current location and the known stores
     */
    @JvmStatic
    fun updateStoreType(updateView: Boolean = true) {
        // Only acts while the type is NONE, so a type set explicitly is never overridden here. The
        // order is current location, then nearest, primary and specific store; if none is known,
        // the type stays NONE.
        val oldType = StoreSession.storeType
        // only choose a store type when none is set
        if (StoreSession.storeType == ProductSortMode.NONE) {
            // This throws if initTracker has not run, so the tracker must exist before any store
            // setter is called.
            if (LocationTracker.LocationTrackerHelper.getCurrentLocation() != null) {
                StoreSession.storeType = ProductSortMode.NEAREST_AVAILABLE
            } else if (nearestStore != null) {
                StoreSession.storeType = ProductSortMode.NEAREST_STORE
            } else if (primaryStore != null) {
                StoreSession.storeType = ProductSortMode.PRIMARY_STORE
            } else if (specificStore != null) {
                StoreSession.storeType = ProductSortMode.SPECIFIC_STORE
            }

            // Listeners are told only inside the NONE branch and only when a type was actually
            // chosen.
            if (updateView && oldType != StoreSession.storeType) {
                BusProvider.getUiBus().post(FooterRow())
                stateChanges.onNext(Unit)
            }
        }
    }

    // set the store type to use when searching for products
    fun setStoreTypeAndNotify(storeType: ProductSortMode, updateView: Boolean) {
        // The type is assigned even when unchanged. The flag only controls whether listeners hear
        // about it.
        val oldType = StoreSession.storeType
        StoreSession.storeType = storeType
        if (updateView && oldType != storeType) {
            BusProvider.getUiBus().post(FooterRow())
            stateChanges.onNext(Unit)
        }
    }

    // a handle on the store that matches the store type
    @JvmStatic
    fun getStoreFor(type: ProductSortMode?): StoreResult? {
        // Any other type, including null and NONE, gives null.
        when (type) {
            ProductSortMode.NEAREST_STORE -> return nearestStore
            ProductSortMode.PRIMARY_STORE -> return primaryStore
            ProductSortMode.SPECIFIC_STORE -> return specificStore
            else -> {}
        }
        return null
    }

    // sets the hours filter type; SPECIFIED_TIME needs a day and time, see setSpecifiedTime
    @JvmStatic
    fun setTimeType(type: HoursFilterType) {
        // SPECIFIED_TIME needs a day and an hour, which this method cannot take, so it is refused
        // here.
        if (type == HoursFilterType.SPECIFIED_TIME) {
            throw IllegalStateException("Day and time must be specified when setting SPECIFIED_TIME")
        }
        // Switching to a type without a day clears any day and hour left from before.
        dayIndex = -1  // for filtering, when a different day is chosen, choose here
        hourStamp = ""  // also for filtering, which hour to display
        timeType = type
        BusProvider.getUiBus().post(QuantityHolder(type))
    }

    // sets the hours filter type together with a day and an hour
    @JvmStatic
    fun setSpecifiedTime(type: HoursFilterType, weekday: Int, hour: String) {
        // Only these two types carry a day and an hour.
        if (type != HoursFilterType.SPECIFIED_TIME && type != HoursFilterType.OPEN_NOW_DIFFERENT_DAY) {
            throw IllegalStateException("Day and time can only be set when using SPECIFIED_TIME or OPEN_NOW_DIFFERENT_DAY")
        }
        dayIndex = weekday  // for filtering, when a different day is chosen, choose here
        hourStamp = hour  // also for filtering, which hour to display
        timeType = type
        // The event carries the hour as its name and the weekday as its quantity.
        val row = QuantityHolder(type)
        row.setName(hour)
        row.setQuantity(weekday)
        BusProvider.getUiBus().post(row)
    }

    @JvmStatic
    fun getDayIndex(): Int {
        return dayIndex
    }

    @JvmStatic
    fun getHourStamp(): String? {
        return hourStamp
    }

    @JvmStatic
    fun getTimeType(): HoursFilterType? {
        return timeType
    }

    // logs an existing user into the store session, saving across app restarts
    @JvmStatic
    fun login(userName: String, password: String, token: String, authRepository: InterceptorProvider) {
        // Credentials and token are persisted so login survives restarts. The token is then handed
        // to ApiHolder and the interceptor for later requests.
        saveCredentials(userName, password)
        saveSessionToken(token)
        ApiHolder.setBaseUrl(token)
        authRepository.setAuthToken(token)
    }

    // destroy the current session history
    @SuppressLint("CheckResult")
    @JvmStatic
    fun logout() {

        Analytics2.logEvent("SignOut")
        // The request is not awaited; the local state below is cleared straight away.
        ApiHolder.getApi().logoutPost()
                .doFinally { Analytics2.logEventEnd("SignOut") }
                .subscribe({}, {})
        saveCredentials("", "")
        saveSessionToken("")
        saveAccount(null)
        // Also persists an empty primary id. If PRIMARY_STORE was active, the type falls back to
        // one chosen automatically.
        setPrimaryStore(null, false)
        ApiHolder.setBaseUrl(null)
    }

    /**
     * Returned as Observable so callers can subscribe but cannot push events.
     */
    fun getStateChanges(): Observable<Unit> {
        return stateChanges
    }
}
