/*
 * Drives DeleteAccountPresenter against a local StoreServer with a signed-in account, recording
 * each screen callback as a label in shown so that every test asserts the whole ordered list. The
 * server and the API URL system property are set up once per class. Every test signs in a fresh
 * account and attaches the presenter, which starts the list with the account's email as the title.
 * After a delete, a login with the old credentials must fail; after a refused password, it must
 * still work.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.testing.ShopAccounts;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHolder;
import retrofit2.HttpException;
import storeserver.StoreServer;

/** Deleting the account, through its presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private final DeleteAccountPresenter presenter = new DeleteAccountPresenter();
    private String email;

    /**
     * Each label names what the callback asks the screen to show, and the assertions are written
     * against these labels, not the method names.
     */
    private final ViewCallbacks screen = new ViewCallbacks() {
        public void onInit() { shown.add("no error"); }
        public void setLoading(boolean isLoading) { shown.add("loading " + isLoading); }
        public void showMessage(String message) { shown.add("message " + message); }
        public void showErrorCode(int code) { shown.add("error " + code); }
        public void setVisible(boolean isVisible) { shown.add("delete button " + isVisible); }
        public void showTitle(String title) { shown.add("title " + title); }
        public void onSelected(int pos) { shown.add("error " + pos); }
        public void onRetry() { shown.add("retry"); }
        public void onCancel() { shown.add("deleted"); }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        System.setProperty("lcbo.api.url", server.apiUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's address from reaching test classes that run
        // afterwards.
        System.clearProperty("lcbo.api.url");
    }

    @Before
    public void signIn() throws Exception {
        ShopAccounts.useApiHolderBus();
        email = ShopAccounts.signedInAccount("Secret123!");
        presenter.attachView(screen);
    }

    @Test
    public void theRightPasswordDeletesTheAccount() throws Exception {
        presenter.deleteAccount("Secret123!");
        ShopAccounts.await(() -> shown.contains("deleted"), shown);

        assertEquals("[title " + email + ", loading true, loading false, deleted]", shown.toString());
        // The login must be refused, which shows the server no longer has the account.
        assertThrows(HttpException.class, () -> ApiHolder.getApi()
                .loginPost(new LoginRequest().username(email).password("Secret123!")).blockingFirst());
        presenter.detachView();
    }

    @Test
    public void aWrongPasswordIsShownAsIncorrectAndKeepsTheAccount() throws Exception {
        presenter.deleteAccount("Wrong123!");
        // Four entries mean the answer has arrived: the title, loading true, loading false and the
        // error.
        ShopAccounts.await(() -> shown.size() > 3, shown);

        assertEquals("[title " + email + ", loading true, loading false, error " + R.string.incorrect_password + "]",
                shown.toString());
        ApiHolder.getApi().loginPost(new LoginRequest().username(email).password("Secret123!")).blockingFirst();
        presenter.detachView();
    }

    @Test
    public void deleteIsOfferedOnlyOnceAPasswordIsTyped() {
        // A blank password records the blank-password error and hides delete; a single character
        // clears the error and shows delete.
        presenter.validatePassword("");
        presenter.validatePassword("x");

        assertEquals("[title " + email + ", error " + R.string.error_blank_password + ", delete button false,"
                + " no error, delete button true]", shown.toString());
        presenter.detachView();
    }
}
