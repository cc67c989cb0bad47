/*
 * Creates the application's root dependency component and injects the application before the rest
 * of startup.
 */
package com.eldalin.raise.core

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application. It builds the root of the Dagger graph, Wakee_HiltComponents.SingletonC, and
 * hands it to the activities and the service through Hilt's component managers.
 */
@HiltAndroidApp
class Wakee : Application(), GeneratedComponentManagerHolder {
    // Dagger generates DaggerWakee_HiltComponents_SingletonC after kotlinc has run, so it is
    // reached by name.
    private val componentManager = ApplicationComponentManager {
        // The lambda runs when generatedComponent is first called. A missing class throws
        // ClassNotFoundException from that first call.
        val dagger = Class.forName("com.eldalin.raise.core.DaggerWakee_HiltComponents_SingletonC")
        val builder = dagger.getMethod("builder").invoke(null)
        // getMethod needs the exact parameter type, so the module class is named here. The module
        // is given this application as its context.
        builder.javaClass.getMethod("applicationContextModule", ApplicationContextModule::class.java)
            .invoke(builder, ApplicationContextModule(this))
        builder.javaClass.getMethod("build").invoke(builder)
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects first and calls super.onCreate only afterwards, so the injected fields are set
     * before the rest of startup runs.
     */
    override fun onCreate() {
        (generatedComponent() as Wakee_GeneratedInjector).injectWakee(this)
        super.onCreate()
    }
}
