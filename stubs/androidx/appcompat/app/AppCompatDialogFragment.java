package androidx.appcompat.app;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/** Stand-in: AppCompatDialogFragment with DialogFragment's renamed members, on the framework's. */
public class AppCompatDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** setArguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** getArguments. */
    public Bundle y() {
        return getArguments();
    }

    /** setStyle. */
    public void a(int style, int theme) {
        setStyle(style, theme);
    }

    /** setRetainInstance. */
    public void j(boolean retain) {
        setRetainInstance(retain);
    }

    /** setCancelable. */
    public void i(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
