package com.dalnotra.lcbo

import android.app.Application

/**
 * The application object: what its callers need of it is filled in as their parts come into the build.
 */
class LCBOApplication : Application()
