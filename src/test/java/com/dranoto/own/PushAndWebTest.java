/*
 * Tests of two ways into web and push screens after logging in as user "1". A push is simulated by
 * building PushActivity with the push's JSON data as an extra. The test reads which screen the
 * push starts, and what that screen loads or carries. The real-name page is checked for the URL it
 * loads, and for how an image picked in its file chooser is handed back to the page's callback.
 */
package com.dranoto.own;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.LivingActivity;
import com.dranoto.own.authorize.AuthorizeActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushAndWebTest {

    @Before
    public void logIn() {
        Steps.logIn("1");
    }

    /** A push with a link opens that page in the app's web screen; a live push opens the live room. */
    @Test
    public void aPushOpensItsPageOrItsLiveRoom() {
        // The link points at the StandIn server, so the web screen loads a page that the tests
        // answer themselves.
        String url = StandIn.server().host() + "/news.html";
        // A URL push gives its alert text as the web screen's title and its url as the page to
        // load.
        PushActivity linkPush = push("{\"type\": \"URL\", \"alert\": \"航运快讯\", \"url\": \"" + url + "\"}");
        Intent web = shadowOf(linkPush).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals("航运快讯", ((TextView) page.findViewById(R.id.text_top_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.exchange_webview)).getLastLoadedUrl());

        PushActivity livePush = push("{\"type\": \"LIVE\", \"roomId\": \"88\"}");
        Intent live = shadowOf(livePush).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), live.getComponent().getClassName());
        // A LIVE push reaches the live room as a serialized VideoItem whose room id is the push's
        // roomId, "88".
        assertEquals("88", ((VideoItem) live.getSerializableExtra("videoItem")).getRoom_id());
    }

    /** The real-name page loads with the user's token, and an ID photo picked in it goes back to the page. */
    @Test
    public void theRealNamePageTakesAnIdPhoto() {
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        WebView page = (WebView) authorize.findViewById(R.id.auth_webview);
        // The page URL is the portal index with the session token appended as a query, here
        // "?token=tok".
        assertEquals(Api.PORTAL_INDEX_URL + "?token=tok", shadowOf(page).getLastLoadedUrl());

        // A one-slot array lets the anonymous callback hand its value out, since it can only
        // capture effectively final locals.
        final Uri[][] picked = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, null);
        // The chooser is started for a result, so the pick comes back through the activity's
        // result path rather than through a plain start.
        Intent chooser = shadowOf(authorize).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Feeding the chooser an OK result with one image Uri must reach the web callback as a
        // one-element array.
        shadowOf(authorize).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }

    /** What the push service opens for a push: PushActivity with the push's data. */
    private static PushActivity push(String data) {
        // The JSON goes under the extra key that PushActivity reads for the push's data.
        return Robolectric.buildActivity(PushActivity.class, new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("com.avos.avoscloud.Data", data)).setup().get();
    }
}
