/*
 * Starts the app. DaggerApplication builds the component from applicationInjector and injects this
 * object; onCreate then publishes the instance and builds the reviews service. The component fills
 * the four public fields, which restoreSession reads to put a remembered login back into the
 * session. Screens reach the reviews service through the static reviewService, which reads the
 * stored instance.
 */
package com.dalnotra.lcbo

import app.banner.BulkRatingsUseCase
import app.banner.NegativeReviewsQuery
import app.api.services.InterceptorProvider
import app.api.services.SessionManager
import app.banner.PositiveReviewsQuery
import app.banner.PostLoginSetTokenUseCase
import app.banner.ProductReviewsUseCase
import app.banner.ProductReviewsUseCase2
import app.banner.ReviewRepository
import app.banner.ReviewSubmitUseCase
import app.banner.StoreRepository
import app.banner.SubmitFeedbackUseCase
import app.checkout.StoreSession
import app.di3.DaggerAppComponent
import app.reviews.InMemoryReviewStore
import app.reviews2.ReviewService
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The application object. Its component (DaggerAppComponent) runs the start-up work and injects
 * it with the injectors of the activities and fragments; it also holds the reviews service that
 * the screens reach through [reviewService].
 */
open class LCBOApplication : DaggerApplication() {

    private var reviews: ReviewService? = null

    // Set by the component through ApplicationSetters.
    @JvmField var authRepository: InterceptorProvider? = null
    @JvmField var manageMyStoreUseCase: StoreRepository? = null
    @JvmField var postLoginSetTokenAnalyticsUseCase: PostLoginSetTokenUseCase? = null
    @JvmField var userAccountRepository: SessionManager? = null

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.createBuilder().create(this)

    override fun onCreate() {
        // DaggerApplication injects during super.onCreate, so the fields the component sets are
        // ready only after this call.
        super.onCreate()
        instance = this
        // Between these two lines, reviewService() already sees the instance but still returns
        // null.
        reviews = createReviewService()
    }

    /**
     * A user who signed in before this start stays signed in: the stored credentials and token go
     * to the session and the API clients.
     */
    fun restoreSession() {
        if (!StoreSession.isLoggedIn()) return
        // A null email, password or token is passed as an empty string. If userAccountRepository
        // was never set, the ?. call skips the save.
        userAccountRepository?.saveCredentials(StoreSession.email.orEmpty(), StoreSession.password.orEmpty(),
            StoreSession.sessionToken.orEmpty())
    }

    /**
     * The reviews service: the review use cases on one reviews client, with the ratings and the
     * feedback given kept in memory for the life of the process.
     */
    private fun createReviewService(): ReviewService {
        // The client and store created here are the only ones. The same store object goes to
        // ProductReviewsUseCase, to app.banner's ReviewRepository and to the service itself.
        val client = BVConversationsClient()
        val store = InMemoryReviewStore()
        // Qualified because the imported ReviewRepository, from app.banner, is a different type,
        // passed as an argument below.
        return app.reviews2.ReviewRepository(
            ProductReviewsUseCase2(client),
            BulkRatingsUseCase(client),
            ProductReviewsUseCase(client, store),
            PositiveReviewsQuery(client),
            NegativeReviewsQuery(client),
            SubmitFeedbackUseCase(client),
            ReviewRepository(client, store),
            ReviewSubmitUseCase(client),
            store
        )
    }

    companion object {
        private var instance: LCBOApplication? = null

        /**
         * The reviews service, or null before the application is created.
         */
        @JvmStatic
        fun reviewService(): ReviewService? = instance?.reviews
    }
}
