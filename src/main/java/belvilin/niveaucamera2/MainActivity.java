/*
 * Builds a one-screen report of the device's cameras when the activity is created. It first writes
 * the device model and build fingerprint into an existing text view. It then asks the camera
 * service for every camera id and appends one text row per camera, giving its lens facing and its
 * Camera2 hardware support level. Each row is also logged.
 */
package belvilin.niveaucamera2;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {

	private final static String TAG = "Voodoo Camera2SupportedHardwareLevel";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		TextView androidVer = findViewById(R.id.androidVersion);
		androidVer.setText(Build.MODEL + "\n"
					+ "Version Android:" + "\n"
					+ Build.FINGERPRINT + "\n");
		
		LinearLayout layout = findViewById(R.id.LinearLayout1);
		
		CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		// Any exception, including one from a single camera, ends the loop, but rows already added
		// stay on screen.
		try {
			for (String cameraId : cameraManager.getCameraIdList()){
				CameraCharacteristics cc = cameraManager.getCameraCharacteristics(cameraId);
				String tmp;
				int facing;
				
				tmp = "Caméra " + cameraId + ", ";
				// Only back and front facing get their own label, and any other facing value takes
				// the default one.
				facing = cc.get(CameraCharacteristics.LENS_FACING);
				
				switch(facing){
				case CameraMetadata.LENS_FACING_BACK:
					tmp += "Arrière";
					break;
				case CameraMetadata.LENS_FACING_FRONT:
					tmp += "Frontale";
					break;
				default:
					tmp += "Inconnu";
				}

				tmp += ", support Camera2: ";
				// Only legacy, limited and full get their own label, and any other level value
				// ends in "Unsupported".
				int level = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
				
				switch(level){
				case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
					tmp += "Legacy";
					break;
				case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
					tmp += "Limited";
					break;
				case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
					tmp += "Full";
					break;
				default:
					tmp += "Unsupported";
				}
				Log.i(TAG, "Hardware support level: " + tmp );
				TextView tv = new TextView(this);
				tv.setText(tmp);
				layout.addView(tv); 
			}
				
		} catch (Exception e) {
			Log.e(TAG, "Impossible d'ouvrir la camera");
			e.printStackTrace();
		}

		// Added after the try block, so this row appears last even when the camera query fails.
		TextView tv = new TextView(this);
		tv.setText("\n\nAuteur: Jean Exemple");
		layout.addView(tv);

	}
}
