/*
 * Robolectric tests that register fake cameras on the shadow CameraManager, launch MainActivity
 * and compare the joined text of its LinearLayout1 rows against an expected header, one row per
 * camera and a closing row. Cameras must be registered before rows() runs, because the activity
 * reads them while it is built there.
 */
package belvilin.niveaucamera2;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A null facing leaves LENS_FACING unset, while the hardware level is always set.
	 */
	static void camera(String id, Integer facing, int level) {
		var cc = ShadowCameraCharacteristics.newCameraCharacteristics();
		if (facing != null)
			shadowOf(cc).set(LENS_FACING, facing);
		shadowOf(cc).set(INFO_SUPPORTED_HARDWARE_LEVEL, level);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, cc);
	}

	static String rows() {
		LinearLayout layout = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.LinearLayout1);
		String s = "";
		// Every child is cast to TextView and followed by "|", so each expected row ends with "|".
		for (int i = 0; i < layout.getChildCount(); i++)
			s += ((TextView) layout.getChildAt(i)).getText() + "|";
		return s;
	}

	static final int FULL = INFO_SUPPORTED_HARDWARE_LEVEL_FULL;
	static final String HEAD = Build.MODEL + "\nVersion Android:\n" + Build.FINGERPRINT + "\n|";
	static final String AUTHOR = "\n\nAuteur: Jean Exemple|";

	@Test
	public void showsHeaderEveryCameraThenAuthor() {
		camera("0", LENS_FACING_BACK, FULL);
		camera("1", LENS_FACING_FRONT, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
		camera("2", LENS_FACING_EXTERNAL, INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
		// External facing is expected as "Inconnu" and hardware level 3 as "Unsupported".
		camera("3", LENS_FACING_BACK, INFO_SUPPORTED_HARDWARE_LEVEL_3);
		assertEquals(HEAD + "Caméra 0, Arrière, support Camera2: Full|Caméra 1, Frontale, support Camera2: Limited|"
				+ "Caméra 2, Inconnu, support Camera2: Legacy|Caméra 3, Arrière, support Camera2: Unsupported|" + AUTHOR, rows());
	}

	@Test
	public void cameraWithoutFacingEndsListingBeforeAuthor() {
		camera("0", LENS_FACING_BACK, FULL);
		// Camera 1 has no facing, so only camera 0 is expected and camera 2 is dropped, yet the
		// closing row still follows.
		camera("1", null, FULL);
		camera("2", LENS_FACING_FRONT, FULL);
		assertEquals(HEAD + "Caméra 0, Arrière, support Camera2: Full|" + AUTHOR, rows());
	}
}
