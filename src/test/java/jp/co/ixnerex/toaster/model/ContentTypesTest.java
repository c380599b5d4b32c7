/*
 * Checks the user-agent strings: the system http.agent value followed by the application ID, with
 * " (download)" appended for download requests.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTypesTest {

    @Test
    public void userAgentIsTheSystemAgentWithTheApplicationIdAndTheRequestKind() {
        Context context = RuntimeEnvironment.getApplication();
        // The empty default keeps the expected strings well-formed when the property is unset;
        // they then start with a space.
        String system = System.getProperty("http.agent", "");
        assertEquals(system + " jp.co.ixnerex.toaster", ContentTypes.MODULE$.empty.render(context));
        assertEquals(system + " jp.co.ixnerex.toaster (download)", ContentTypes.MODULE$.download.render(context));
    }
}
