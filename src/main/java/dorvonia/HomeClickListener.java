/*
 * Click handler for the exit screen's no button: it opens the start screen with CLEAR_TOP, which
 * closes any activities above an existing start screen in the task, and then finishes the exit
 * screen.
 */
package dorvonia;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_StartActivity;

class HomeClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_ExitActivity exitActivity;
    HomeClickListener(CoverMaker_Palladium_ExitActivity exitActivity) {
        this.exitActivity=exitActivity;

    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(exitActivity.getApplicationContext(), CoverMaker_Palladium_StartActivity.class);
        i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        exitActivity.startActivity(i);
        exitActivity.finish();
    }
}
