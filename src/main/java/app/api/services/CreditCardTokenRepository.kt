package app.api.services

import app.rx2.SchedulerProvider
import app.text.CreditCardToken
import com.dalnotra.lcbo.utils.BamboraCreditCardTokenHelper
import io.reactivex.Single

class CreditCardTokenRepository(
    private val schedulerProvider: SchedulerProvider,
){

    private fun requestToken(
        ccNumber: String,
        ccExpiryMonth: String,
        ccExpiryYear: String,
        ccCode: String
    ): CreditCardToken? {
        val call = BamboraCreditCardTokenHelper.buildBeanstreamRequestCall(
                ccNumber, ccExpiryMonth, ccExpiryYear, ccCode)

        // execute() blocks, which is why createToken subscribes on the io scheduler.
        val response = call.execute()
        // An unsuccessful HTTP response gives null, which fromCallable turns into a
        // NullPointerException, so a declined card fails the Single as exceptions thrown by
        // execute() do.
        return if (response.isSuccessful)
            BamboraCreditCardTokenHelper.parseResponse(response)
        else
            null
    }

    fun createToken(
        ccNumber: String,
        ccExpiryMonth: String,
        ccExpiryYear: String,
        ccCode: String
    ): Single<CreditCardToken?> =
            Single.fromCallable {
                requestToken(ccNumber, ccExpiryMonth, ccExpiryYear, ccCode)
            }.subscribeOn(schedulerProvider.io())
}
