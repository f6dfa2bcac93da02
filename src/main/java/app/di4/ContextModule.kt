/*
 * Supplies app-wide Android objects to Hilt's singleton component: the application context,
 * wrappers that read resources and strings through it, a private preferences file and a scheduler
 * binding. Every provider except the scheduler one is a singleton built from that one Context, so
 * each wrapper holds the application context rather than an activity.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import app.rx2.RxSchedulers
import app.rx2.SchedulerProvider
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class ContextModule {

    @Singleton
    @Provides
    fun provideAppContext(application: LCBOApplication): Context =
        application.applicationContext

    @Singleton
    @Provides
    fun provideResourceProvider(context: Context): ResourcesProvider =
        object : ResourcesProvider {
            override fun getResources() = getResourcesOf(
                context
            )
        }

    private fun getResourcesOf(context: Context): Resources = context.resources

    @Provides
    fun bindSchedulerProvider(
        schedulerProvider: RxSchedulers
    ): SchedulerProvider = schedulerProvider

    /**
     * The file name comes from a string resource, so every injection point opens the same file,
     * and MODE_PRIVATE keeps it readable only by this app.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.preferences_name),
            Context.MODE_PRIVATE
        )


    @Singleton
    @Provides
    fun provideStringResolver(context: Context): LabelProvider =
        object : LabelProvider {
            // An id that is not a string resource makes getString throw
            // Resources.NotFoundException.
            override fun getLabel(id: Int) = getStringOf(
                context,
                id
            )
        }

    private fun getStringOf(context: Context, id: Int): String = context.getString(id)

}
