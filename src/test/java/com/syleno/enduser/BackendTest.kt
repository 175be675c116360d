/*
 * Drives a login and a fleet fetch against a local JSON-RPC server, which each test starts on port
 * 18443 from a data file. The repositories come from the application's generated component, so the
 * networking, cookie storage and parsing are the app's own. A refused login must throw with the
 * server's message and store no cookie. The accepted login must leave a PHPSESSID cookie in the
 * session store, and the fleet call that follows depends on it.
 */
package com.syleno.enduser

import app.base.AppComponent
import app.data.CountryRepositoryImpl
import app.data.FleetRepository
import app.data.LoginRepository
import app.map.marker.DisplayHelpers
import com.syleno.enduser.app.common.Commons
import com.syleno.enduser.data.fleet.FleetVehicleModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import stubs.backend.JsonRpcServer
import java.nio.file.Paths

/** The backend through the app's own graph: log in, then a call with the session cookie. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BackendTest {
    private lateinit var server: JsonRpcServer

    @Before fun startServer() { server = JsonRpcServer.start(18443, Paths.get("stubs/backend/data.json")) }
    @After fun stopServer() { server.stop() }

    @Test(timeout = 60000)
    fun loginStoresCookieAndFleetFollows() {
        val graph = (RuntimeEnvironment.getApplication() as Commons).generatedComponent() as AppComponent
        val country = (graph.countryRepositoryProvider.get() as CountryRepositoryImpl).countries().first()
        val login = graph.loginRepositoryProvider.get() as LoginRepository

        // runCatching keeps the thrown exception, so its message can be compared with the server's
        // text.
        val refused = runCatching { runBlocking { login.requestLogin("fleetadmin", "", "wrong", false, false, country, false) } }
        assertEquals("The user name or password is incorrect.", refused.exceptionOrNull()?.message)
        assertTrue(DisplayHelpers.getStoredCookies(login.sessionStore).isNullOrEmpty())

        runBlocking { login.requestLogin("fleetadmin", "", "Fleet#2024!", false, false, country, false) }
        assertTrue(DisplayHelpers.getStoredCookies(login.sessionStore)!!.contains("PHPSESSID"))

        // Runs only after the accepted login, so it relies on the cookie stored just above.
        val fleet = runBlocking { (graph.fleetRepositoryProvider.get() as FleetRepository).fetchFleetList() } as FleetVehicleModel
        assertTrue(fleet.fleetlist.isNotEmpty())
    }
}
