/*
 * Drives sign-in through the screens' widgets: it launches whatever activity the manifest's
 * launcher intent names, types credentials, clicks, and then polls the main looper until a started
 * activity or a toast appears. The stub server is started once in BeforeClass under the same
 * JVM-wide marker the other test classes use. The cases cover an accepted account leading to the
 * live screen and a stored catalogue, a refused activation code and the switch to the user-name
 * screen, an accepted code reply handed in directly, and the wrong-password and empty-name
 * messages.
 */
package com.velvenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.maxottactive.app.R;
import com.velvenor.app.ui.auth.active.AuthActiveActivity;
import com.velvenor.app.ui.auth.userPass.AuthActivity;
import com.velvenor.app.ui.live.LiveZalPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.hilt.AppComponent;
import auth.AuthResult;
import com.squareup.moshi.Moshi;
import com.velvenor.app.data.model.login.LoginResponse;
import stubserver.ContentServer;

/**
 * The sign-in job through the real start: the Application from the manifest, the launcher activity
 * it names, and the stub content server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Runs before any test in the class, so every launch finds the address property already set.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("stub.started") == null) {
            com.sun.net.httpserver.HttpServer server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"));
            System.setProperty("protocol.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            System.setProperty("stub.started", "1");
        }
    }

    /**
     * The Application must be the manifest's MyApp; the launcher intent's class is loaded and
     * taken through create, start and resume. A missing launcher would fail on the null intent.
     */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the named launcher class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launcher).setup().get();
    }

    /**
     * Only fills the fields and clicks; any answer from the server arrives later, so callers wait
     * for it.
     */
    private static void signIn(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.userNameEt)).setText(user);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
        activity.findViewById(R.id.loginTV).performClick();
    }

    /**
     * Polls for up to 60 seconds in 20 ms steps and does not throw on timeout. The final idle runs
     * any work posted during the last step, so the caller's assertions see it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAccountOfTheServerSignsInAndOpensTheLiveScreenWithTheCatalogue() throws Exception {
        Activity activity = launch();
        signIn(activity, "alice", "alice123");
        // A one-slot array lets the lambda keep the intent; getNextStartedActivity removes it from
        // the queue, so it must be captured when first seen.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(LiveZalPlayer.class.getName(), next[0].getComponent().getClassName());
        // The sign-in screen closes itself once it has opened the live screen.
        assertTrue(activity.isFinishing());

        // The live screen starts the catalogue download; the stub's categories and channels land in the database.
        Robolectric.buildActivity(LiveZalPlayer.class, next[0]).setup();
        MyApp app = MyApp.getInstance();
        // The DAO comes from the app's component, the same store the live screen fills; the
        // channels of category 1 are the last rows to arrive.
        waitFor(() -> !AppComponent.getDao((AppComponent) app.generatedComponent()).getChannelsByCategory("1").isEmpty());
        assertFalse(AppComponent.getDao((AppComponent) app.generatedComponent()).getLiveCategories().isEmpty());
        assertFalse(AppComponent.getDao((AppComponent) app.generatedComponent()).getChannelsByCategory("1").isEmpty());
    }

    @Test
    public void anActivationCodeIsRefusedByTheLicenceServerAndTheUserNameSignInIsOneClickAway() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActiveActivity.class).putExtra("fromActivity", true);
        Activity activity = Robolectric.buildActivity(AuthActiveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.codeEt)).setText("123456");
        activity.findViewById(R.id.loginTV).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal is the server's own text, shown in a toast.
        assertEquals("This activation code is not valid.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.userPassTV).performClick();
        // This switch needs no wait: the click starts AuthActivity directly.
        assertEquals(AuthActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAcceptedActivationCodeIsStoredWithTheAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActiveActivity.class).putExtra("fromActivity", true);
        AuthActiveActivity activity = Robolectric.buildActivity(AuthActiveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.codeEt)).setText("123456");
        // The licence stand-in refuses every code, so the accepted reply is this test's own.
        LoginResponse accepted = new Moshi.Builder().build().adapter(LoginResponse.class)
                .fromJson("{\"user_info\":{\"auth\":1,\"username\":\"alice\",\"password\":\"alice123\"}}");
        // The result handler is called directly with the parsed reply, so no request is made.
        AuthActiveActivity.onAuthResult(activity, new AuthResult(accepted, null));
        // The stored code is the one typed into the code field.
        assertEquals("123456", activity.preferencesHelper.getActiveCode());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyUserNameTheAppsOwn() throws Exception {
        Activity activity = launch();
        signIn(activity, "alice", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
        // A refused account keeps the sign-in screen open.
        assertFalse(activity.isFinishing());

        signIn(activity, "", "alice123");
        // No wait is needed: the empty name is rejected during the click, with the app's own
        // string instead of a server reply.
        assertEquals(activity.getString(R.string.invalid_username), ShadowToast.getTextOfLatestToast());
    }
}
