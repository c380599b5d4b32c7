// Stands in for android.support.v4.app.Fragment (obfuscated members): a platform android.app.Fragment whose
// lifecycle calls are handed on to the short names that the project's fragments override.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.j;
import android.support.v4.a.n;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's Fragment, which is not a platform Fragment and is run by the library's own
 * manager, this is a platform Fragment. Its callbacks, retained state and back stack therefore
 * follow the platform FragmentManager's rules, not the library's.
 */
public class Fragment extends android.app.Fragment {

    @Override public void onAttach(Activity activity) { a(activity); }
    @Override public void onCreate(Bundle savedInstanceState) { a(savedInstanceState); }
    /** A fragment with children but no view gets an empty one: the support library's child host then finds no container, where the platform's throws. */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        return view != null || getChildFragmentManager().getFragments().isEmpty() ? view : new View(getActivity());
    }
    @Override public void onActivityCreated(Bundle savedInstanceState) { c(savedInstanceState); }
    @Override public void onStart() { f(); }
    @Override public void onResume() { w(); }
    @Override public void onSaveInstanceState(Bundle outState) { d(outState); }
    @Override public void onPause() { x(); }
    @Override public void onStop() { g(); }
    @Override public void onDestroyView() { h(); }
    @Override public void onDestroy() { y(); }
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { a(menu, inflater); }
    @Override public void onPrepareOptionsMenu(Menu menu) { a(menu); }
    @Override public boolean onOptionsItemSelected(MenuItem item) { return a(item); }
    @Override public void setUserVisibleHint(boolean isVisibleToUser) { c(isVisibleToUser); }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { onActivityResult(requestCode, resultCode); }
    @Override public void onDetach() { g_(); }

    /** onAttach */
    public void a(Activity activity) { super.onAttach(activity); }
    /** onCreate */
    public void a(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return super.onCreateView(inflater, container, savedInstanceState); }
    /** onActivityCreated */
    public void c(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }
    /** onStart */
    public void f() { super.onStart(); }
    /** onResume */
    public void w() { super.onResume(); }
    /** onSaveInstanceState */
    public void d(Bundle outState) { super.onSaveInstanceState(outState); }
    /** onPause */
    public void x() { super.onPause(); }
    /** onStop */
    public void g() { super.onStop(); }
    /** onDestroyView */
    public void h() { super.onDestroyView(); }
    /** onDestroy */
    public void y() { super.onDestroy(); }
    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) { super.onCreateOptionsMenu(menu, inflater); }
    /** onPrepareOptionsMenu */
    public void a(Menu menu) { super.onPrepareOptionsMenu(menu); }
    /** onOptionsItemSelected */
    public boolean a(MenuItem item) { return super.onOptionsItemSelected(item); }
    /** setUserVisibleHint */
    public void c(boolean isVisibleToUser) { super.setUserVisibleHint(isVisibleToUser); }
    /** onActivityResult (the result data is not passed on) */
    public void onActivityResult(int requestCode, int resultCode) { }
    /** onDetach */
    public void g_() { super.onDetach(); }

    /** getArguments */
    public final Bundle k() { return getArguments(); }
    /** setArguments */
    public final void e(Bundle args) { setArguments(args); }
    /** getActivity */
    public final j m() { return (j) getActivity(); }
    /** getResources */
    public final Resources n() { return getResources(); }
    /** getChildFragmentManager */
    public final n o() { return new n(getChildFragmentManager()); }
    /** getParentFragment */
    public final i p() { return (i) getParentFragment(); }
    /** isResumed */
    public final boolean r() { return isResumed(); }
    /** setRetainInstance(true) */
    public final void s() { setRetainInstance(true); }
    /** getUserVisibleHint */
    public final boolean t() { return getUserVisibleHint(); }
    /** getView */
    public final View v() { return getView(); }
    /** setHasOptionsMenu */
    public final void a(boolean hasMenu) { setHasOptionsMenu(hasMenu); }
    /** getString */
    public final String a(int resId) { return getString(resId); }
    /** startActivityForResult */
    public void a(Intent intent, int requestCode) { startActivityForResult(intent, requestCode); }
}
