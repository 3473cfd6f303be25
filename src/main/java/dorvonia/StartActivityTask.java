/*
 * Delayed task posted by the splash screen: it opens the start screen from the application context
 * and finishes the splash, so pressing back doesn't return to it.
 */
package dorvonia;

import android.content.Intent;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_StartActivity;

class StartActivityTask implements Runnable {
    final CoverMaker_Palladium_SplashActivity splashActivity;
    StartActivityTask(CoverMaker_Palladium_SplashActivity splashActivity) {
        this.splashActivity=splashActivity;
    }
    @Override
    public void run() {
        splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), CoverMaker_Palladium_StartActivity.class));
        splashActivity.finish();
    }
}
