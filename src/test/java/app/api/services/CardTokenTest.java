/*
 * Checks card tokenization through CreditCardTokenRepository against the server started for this
 * class, whose tokens url is set as a system property beforehand and cleared afterwards. The
 * server declines cards until acceptCards(true) is called, so the first request fails and the same
 * card then gets a token.
 */
package app.api.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.rx2.RxSchedulers;
import app.text.CreditCardToken;
import storeserver.StoreServer;

/** Card tokenization through the app's repository, against the billing stand-in. */
public class CardTokenTest {
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        System.setProperty("bambora.tokens.url", server.bamboraUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("bambora.tokens.url");
    }

    @Test
    public void aDeclinedCardFailsTheTokenAndAnAcceptedOneGetsIt() {
        CreditCardTokenRepository repository = new CreditCardTokenRepository(new RxSchedulers());

        // test() with awaitDone waits up to ten seconds for the failing request and reads its
        // first error instead of throwing it.
        Throwable declined = repository.createToken("4030000010001234", "12", "30", "123").test()
                .awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        assertTrue(declined instanceof NullPointerException);

        server.bambora().acceptCards(true);
        CreditCardToken token = repository.createToken("4030000010001234", "12", "30", "123").blockingGet();
        assertNotNull(token);
        assertTrue(token.getToken().startsWith("tok_"));
    }
}
