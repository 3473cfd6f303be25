/*
 * Click handler for a creation row's delete button that asks for confirmation first. Yes goes to
 * DeleteConfirmListener and No to CancelListener, and each reaches the adapter and row position
 * through this object.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    final CreationAdapter.CreationHolder holder;
    final int position;

    DeleteClickListener(CreationAdapter adapter, CreationAdapter.CreationHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setMessage("Sure To Delete This Image?");
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new CancelListener(this));
        builder.create().show();
    }
}
