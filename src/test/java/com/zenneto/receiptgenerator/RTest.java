/*
 * Robolectric tests that check that each generated resource ID resolves back to its own name, that
 * selected packed resources hold the expected values and readable content, and that launching
 * MainActivity gives the expected title and themes.
 */
package com.zenneto.receiptgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyFieldIsPackedAtItsId() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Style fields use underscores where resource names have dots, e.g. Theme_App_SplashScreen
        // maps back to Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // Each ID must resolve to package:type/name, so a field pointing at the wrong entry fails
        // here.
        assertEquals("com.zenneto.receiptgenerator:" + type.getSimpleName() + "/" + name, res.getResourceName(field.getInt(null)));
      }
    }
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    int font = R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons;
    // Reads the font's first four bytes as one big-endian int and compares them with the expected
    // header.
    assertEquals(0x00010000, new DataInputStream(res.openRawResource(font)).readInt());
    int icon = R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon;
    assertTrue(BitmapFactory.decodeResource(res, icon).getWidth() > 1);
  }

  @Test
  public void launchesMainActivity() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(res.getString(R.string.app_name), activity.getTitle());
    // The manifest still records the splash theme for the activity, separate from the theme set in
    // onCreate.
    assertEquals(R.style.Theme_App_SplashScreen, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
    TypedValue primary = new TypedValue();
    // Passing false keeps the reference unresolved, so data holds the colour resource ID rather
    // than the colour.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, false);
    assertEquals(R.color.colorPrimary, primary.data);
  }
}
