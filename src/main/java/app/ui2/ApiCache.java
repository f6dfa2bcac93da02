/*
 * Clears parts of the OkHttp disk cache that holds API responses. Each clear method opens a Cache
 * on the "API-CACHE" directory under the static Context's cache dir, walks its stored URLs, and
 * removes those whose URL contains a path fragment. try-with-resources then closes the cache.
 * setContext must run before any clear call; with a null context the File parent is null, and the
 * directory resolves to a relative "API-CACHE" path. Failures other than those from
 * clearFavouriteStoresCache are rethrown unchecked.
 */
package app.ui2;

import android.content.Context;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import okhttp3.Cache;

public final class ApiCache {
  public static final ApiCache instance = new ApiCache();

  private static Context context;

  private ApiCache() {
  }

  public static final void clearAccountCache() {
    try (Cache cache = instance.createCache(context)) {
      for (Iterator<String> iterator = cache.urls(); iterator.hasNext(); ) {
        // Case-insensitive match; "account/" also matches every "account/address/" URL, so this
        // call clears a superset of clearAccountAddressCache.
        if (StringsKt.contains(iterator.next(), "account/", true)) {
          // Removing through the urls() iterator evicts that entry from the disk cache.
          iterator.remove();
        }
      }
    } catch (Throwable t) {
      // Checked IOExceptions, for example from closing the cache, escape without being declared.
      throw rethrow(t);
    }
  }

  public static final void clearAccountAddressCache() {
    try (Cache cache = instance.createCache(context)) {
      for (Iterator<String> iterator = cache.urls(); iterator.hasNext(); ) {
        if (StringsKt.contains(iterator.next(), "account/address/", true)) {
          iterator.remove();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static final void clearAllCache() {
    try (Cache cache = instance.createCache(context)) {
      cache.evictAll();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static final void clearCollectionsCache() {
    try (Cache cache = instance.createCache(context)) {
      for (Iterator<String> iterator = cache.urls(); iterator.hasNext(); ) {
        // Unlike the other filters, this match is case-sensitive (false), so "Collections/" is
        // kept.
        if (StringsKt.contains(iterator.next(), "collections/", false)) {
          iterator.remove();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static final void clearFavouriteProductsCache() {
    try (Cache cache = instance.createCache(context)) {
      for (Iterator<String> iterator = cache.urls(); iterator.hasNext(); ) {
        if (StringsKt.contains(iterator.next(), "favourite_products/", true)) {
          iterator.remove();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Declares IOException and has no catch, so callers must handle it themselves.
   */
  public static final void clearFavouriteStoresCache() throws IOException {
    try (Cache cache = instance.createCache(context)) {
      for (Iterator<String> iterator = cache.urls(); iterator.hasNext(); ) {
        if (StringsKt.contains(iterator.next(), "favourite_stores/", true)) {
          iterator.remove();
        }
      }
    }
  }

  public final Cache createCache(Context context) {
    // 5242880 bytes is 5 × 1024 × 1024, a 5 MiB size limit.
    return new Cache(new File(context != null ? context.getCacheDir() : null, "API-CACHE"), 5242880L);
  }

  public final void setContext(Context context) {
    // Writes the static field, so the context is shared by every clear method.
    this.context = context;
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast is not checked at runtime and the original throwable propagates
    // unchanged; the return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
