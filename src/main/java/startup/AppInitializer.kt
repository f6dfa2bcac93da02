package startup

import app.checkout.AppPreferences
import app.checkout.BusProvider
import app.checkout.CountryRepository
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.checkout.LocationTracker
import app.checkout.MedalliaFeedback
import app.checkout.NetworkStateReceiver
import app.checkout.StoreDatabase
import app.checkout.WishListManager
import app.text.EncryptedPrefs
import com.dalnotra.lcbo.LCBOApplication

/**
 * Start-up work the rest of the app relies on, run once the application exists and before its
 * component is built: the event buses, the preferences, the local store database, the countries
 * of address forms, location, the feedback service, the network state and the wish list, which
 * keeps which products the user's lists hold for the hearts.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(application: LCBOApplication) {
        BusProvider.initBuses()
        AppPreferences.init(application)
        EncryptedPrefs.init(application)
        StoreDatabase.initialize(application)
        CountryRepository.loadCountries(application.assets)
        LocationTracker.initTracker(application)
        MedalliaFeedback.init(application)
        NetworkStateReceiver.refresh(application)
        application.registerReceiver(NetworkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        WishListManager.register()
    }
}
