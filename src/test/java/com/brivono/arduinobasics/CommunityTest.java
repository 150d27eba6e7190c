/*
 * Tests the community screens against a live local Parse server: sign-up, refusals with their
 * cause, the redirect of a visitor without a user, and the reply list. Each test makes a fresh
 * username so it does not collide with accounts left on the server by earlier runs. Outcomes are
 * read from the latest toast, which appears only once the server has answered, so signUp waits for
 * it.
 */
package com.brivono.arduinobasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Sign-up and the list of replies, against the local Parse server (server/with-parse-server.sh). */
public class CommunityTest extends AppTestCase {

    /**
     * nanoTime gives a new suffix on each call, so a name is unlikely to be taken already.
     */
    private static String newName() {
        return "user" + System.nanoTime();
    }

    /** Fills in the form and sends it; returns once the server's answer has been shown. */
    private static RegisterActivity signUp(String username, String password, String email)
            throws InterruptedException {
        // Resetting first makes the wait below end on this sign-up's toast, not on one left by an
        // earlier call in the same test.
        ShadowToast.reset();
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.EtUsernameRegister)).setText(username);
        ((EditText) form.findViewById(R.id.EtPasswordRegister)).setText(password);
        ((EditText) form.findViewById(R.id.EtEmailRegister)).setText(email);
        form.findViewById(R.id.btnSignUpRegister).performClick();
        // The server's answer comes back asynchronously; the wait fails with "timed out" after 600
        // rounds of 50 ms, about 30 seconds, without a toast.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return form;
    }

    @Test
    public void signUpWelcomesTheNewUserInTheCommunity() throws Exception {
        String name = newName();
        // The email is derived from the fresh name, so the address is unused as well.
        RegisterActivity form = signUp(name, "secret1", name + "@example.com");
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals(CommunityHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(form.isFinishing());
        // A successful sign-up leaves the new account as the current Parse user.
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void signUpRefusesMissingFieldsAndATakenNameWithTheirCause() throws Exception {
        String name = newName();
        // Each row is username, password, email, and a fragment of the expected toast; the fresh
        // name can be reused because neither refused attempt creates an account.
        String[][] refused = {
                {"", "secret1", name + "@example.com", "Username cannot be missing or blank"},
                {name, "", name + "@example.com", "Password cannot be missing or blank"},
        };
        for (String[] fields : refused) {
            RegisterActivity form = signUp(fields[0], fields[1], fields[2]);
            assertTrue(ShadowToast.getTextOfLatestToast().contains(fields[3]));
            assertNull(shadowOf(form).getNextStartedActivity());
            assertFalse(form.isFinishing());
        }

        // Creates the account through the SDK, then logs out so the form starts with no current
        // user, like a new visitor. The second sign-up uses the same name but another email, so it
        // can fail only on the name.
        ParseUser taken = new ParseUser();
        taken.setUsername(name);
        taken.setPassword("secret1");
        taken.signUp();
        ParseUser.logOut();
        RegisterActivity form = signUp(name, "secret2", "other" + name + "@example.com");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already exists"));
        assertNull(shadowOf(form).getNextStartedActivity());
        // A refused sign-up must not leave a current user behind.
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void communityHomeSendsAVisitorWithoutUserToSignUp() {
        CommunityHomeActivity home = Robolectric.buildActivity(CommunityHomeActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void communityHomeListsTheRepliesOnTheServer() throws Exception {
        // Getting the application first makes AnalyticsT initialise Parse, since the SDK calls
        // below run before any activity is built.
        RuntimeEnvironment.getApplication(); // AnalyticsT sets up Parse
        String name = newName();
        ParseUser user = new ParseUser();
        user.setUsername(name);
        user.setPassword("secret1");
        user.signUp();
        // Maps each saved reply text to its author, the same shape as the shown map, so the two
        // can be compared entry by entry.
        Map<String, String> saved = new HashMap<String, String>();
        for (int i = 1; i <= 2; i++) {
            ParseObject reply = new ParseObject("Reply");
            reply.put("User", name);
            reply.put("reply", "reply " + i + " of " + name);
            reply.save();
            saved.put(reply.getString("reply"), name);
        }

        CommunityHomeActivity home = Robolectric.buildActivity(CommunityHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.replyList);
        // The adapter is set only in the query callback, so its appearance marks that the replies
        // have arrived.
        idleUntil(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        Map<String, String> shown = new HashMap<String, String>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Builds each row with no recycled view, to read the two text views the adapter fills.
            View row = rows.getView(i, null, list);
            shown.put(((TextView) row.findViewById(R.id.replyTV)).getText().toString(),
                    ((TextView) row.findViewById(R.id.userTV)).getText().toString());
        }
        // Uses containsAll rather than equality, because the server may hold replies from earlier
        // runs and other tests.
        assertTrue(shown.entrySet().containsAll(saved.entrySet()));
    }
}
