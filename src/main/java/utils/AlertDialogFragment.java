/*
 * Builds a confirm dialog from strings stored in the fragment's argument Bundle and reports each
 * button press back to the hosting activity. newInstance packs the five strings, and
 * onCreateDialog reads them back when the dialog is built.
 */
package utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A two-button dialog; a press calls the hosting activity's onDialogResult with true for the
 * positive button, false for the negative one, and the tag given to newInstance.
 */
public class AlertDialogFragment extends DialogFragment {

    public interface OnDialogResultListener {
        /**
         * rta is true for the positive button and false for the negative one. from carries the tag
         * given to newInstance, which lets one activity tell several dialogs apart.
         */
        void onDialogResult(Boolean rta, String from);
    }

    /**
     * The texts live in arguments rather than fields because the framework restores a fragment's
     * arguments when it recreates the fragment, while instance fields would be lost.
     */
    public static AlertDialogFragment newInstance(String title, String message, String positive,
                                                  String negative, String tag) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("tag", tag);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newInstance, because no
        // arguments bundle would be set.
        final Bundle args = requireArguments();
        // The host activity must implement OnDialogResultListener. Otherwise this cast throws
        // ClassCastException when the dialog is created.
        final OnDialogResultListener listener = (OnDialogResultListener) requireActivity();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positive"),
                        (dialog, which) -> listener.onDialogResult(true, args.getString("tag")))
                .setNegativeButton(args.getString("negative"),
                        (dialog, which) -> listener.onDialogResult(false, args.getString("tag")))
                .create();
    }
}
