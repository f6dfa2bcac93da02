/*
 * Keeps the app's AppAuth AuthState, cached in an AtomicReference and stored as JSON under the key
 * "state" in the private "AuthState" preferences file. getAuthState loads it on first use and then
 * serves the cached object. The update methods change that object through AuthState.update and
 * commit it with writeState before refreshing the cache. A ReentrantLock keeps preference reads
 * and writes from interleaving.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import app.auth2.JwtToken;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public class AuthStateManager {

    /**
     * Held weakly, so once no caller keeps the manager it can be collected, and getInstance then
     * builds a new one with an empty cache.
     */
    private static final AtomicReference<WeakReference<AuthStateManager>> instanceRef =
            new AtomicReference<>(new WeakReference<>(null));

    private final AtomicReference<AuthState> stateRef;

    private final ReentrantLock lock;

    private final SharedPreferences prefs;

    private AuthStateManager(Context context) {
        prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE);
        lock = new ReentrantLock();
        stateRef = new AtomicReference<>();
    }

    @AnyThread
    public static AuthStateManager getInstance(@NonNull Context context) {
        AuthStateManager manager = instanceRef.get().get();
        if (manager == null) {
            manager = new AuthStateManager(context.getApplicationContext());
            instanceRef.set(new WeakReference<>(manager));
        }

        return manager;
    }

    /**
     * Falls back to a new empty AuthState when nothing is stored and also when the stored JSON
     * fails to parse.
     */
    @NonNull
    private AuthState readState() {
        lock.lock();
        try {
            String currentState = prefs.getString("state", null);
            if (currentState == null) {
                return new AuthState();
            }
            try {
                return AuthState.jsonDeserialize(currentState);
            } catch (JSONException ex) {
                Log.w("OIDCAuthStateManager", "Failed to deserialize stored auth state - discarding");
                return new AuthState();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null state removes the entry. commit writes synchronously, and a false result throws
     * IllegalStateException, so updateState never caches a state that wasn't saved.
     */
    private void writeState(@Nullable AuthState state) {
        lock.lock();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            if (state == null) {
                editor.remove("state");
            } else {
                editor.putString("state", state.jsonSerializeString());
            }
            if (!editor.commit()) {
                throw new IllegalStateException("Failed to write state to shared prefs");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears every key in the preferences file with an asynchronous apply, then empties the cache
     * so the next getAuthState reloads from preferences.
     */
    public void clearState() {
        if (prefs != null) {
            prefs.edit()
                    .clear()
                    .apply();
        }
        stateRef.set(null);
    }

    @AnyThread
    @NonNull
    public AuthState getAuthState() {
        if (stateRef.get() != null) {
            return stateRef.get();
        }

        // Two threads that miss the cache may both read. compareAndSet installs only the first
        // copy and the other thread returns that object, so every caller shares one instance.
        AuthState current = readState();
        if (stateRef.compareAndSet(null, current)) {
            return current;
        } else {
            return stateRef.get();
        }
    }


    /**
     * Reads exp and iat as seconds and scales them to milliseconds, then accepts only a clock
     * strictly between them. With iat 1000 and exp 4600, a clock at 4,600,000 ms already fails. A
     * missing claim makes getAsLong throw NullPointerException.
     */
    public boolean isTokenValid(String token){
         JsonObject payload =  new JwtToken(token).getPayload();
         long expiry = payload.get("exp").getAsLong() * 1000L;
         long iat = payload.get("iat").getAsLong() * 1000L;

         long currentDate = Calendar.getInstance().getTimeInMillis();

         return  ((currentDate < expiry) && (currentDate > iat));
    }


    @AnyThread
    @NonNull
    public AuthState updateState(@NonNull AuthState state) {

        writeState(state);

        stateRef.set(state);
        return state;
    }


    @AnyThread
    @NonNull
    public AuthState updateAfterAuthorization(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex) {

        // Mutates the shared cached object in place, so earlier getAuthState results see the
        // change even before it is committed.
        AuthState current = getAuthState();

        current.update(response, ex);
        return updateState(current);
    }
    @AnyThread
    @NonNull
    public AuthState updateAfterTokenExchange(
            @Nullable TokenResponse response,
            @Nullable AuthorizationException ex) {

        AuthState current = getAuthState();

        current.update(response, ex);
        return updateState(current);
    }

}
