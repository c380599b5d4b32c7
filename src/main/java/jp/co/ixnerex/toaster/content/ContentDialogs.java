/*
 * Builds and shows the move-folder dialogs for content sources. Each dialog is wrapped in a
 * no-argument function object whose apply() calls MoveFolderDialogFactory.createMoveDialog with a
 * source, a title id, a message id and the extra message ids. showFragment applies such a function
 * and shows the resulting DialogFragment on the activity's fragment manager, but only on API level
 * 11 or later. createLibraryFolderDialog first loads the activity's sources and narrows them
 * through listModelsWithFiles. It then shows the library-folder dialog for a source picked from
 * that list. ContentDialogs itself is a singleton reached through MODULE$.
 */
package jp.co.ixnerex.toaster.content;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Build;

import java.io.File;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toolbox.ui.app.FragmentTags;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;

import scala.ap;
import scala.aq;
import scala.collection.bk;
import scala.collection.bl;
import scala.f_2;

public final class ContentDialogs {
    /**
     * Singleton instance, assigned by the private constructor when the static initializer runs, so
     * it is set as soon as the class loads.
     */
    public static ContentDialogs MODULE$;

    static {
        new ContentDialogs();
    }

    private ContentDialogs() {
        MODULE$ = this;
    }

    /**
     * Deferred builder for the delete-rejected dialog: apply asks MoveFolderDialogFactory for a
     * move dialog with the delete-rejected title and message and a fresh buffer from newBuffer.
     */
    public static final class DeleteRejectedDialog extends scala.e.a_2 implements ap {
        private final Source source;

        public DeleteRejectedDialog(Source source) {
            this.source = source;
        }

        @Override
        public final Object apply() {
            MoveFolderDialogFactory moveFolderDialogFactory = MoveFolderDialogFactory.MODULE$;
            Source source = this.source;
            int contentMovePc_titleDeleteRejected = ResourceIds.string.contentMovePc_titleDeleteRejected;
            int contentMovePc_messageDeleteRejected = ResourceIds.string.contentMovePc_messageDeleteRejected;
            return moveFolderDialogFactory.createMoveDialog(source, contentMovePc_titleDeleteRejected, contentMovePc_messageDeleteRejected, MoveFolderDialogFactory.newBuffer());
        }
    }

    /**
     * Shows the delete-rejected dialog for source through showFragment and returns whatever
     * showFragment returns.
     */
    public static scala.ab<DialogFragment> createMoveDialog(Source source, Activity activity) {
        return showFragment(new DeleteRejectedDialog(source), activity);
    }

    // Dialog fragments are shown only on API level 11 and later.
    static scala.ab<DialogFragment> showFragment(f_2<DialogFragment> dialogFactory, Activity activity) {
        // The factory is applied only inside this branch, so on API levels below 11 no fragment is
        // built at all.
        if (isHoneycombOrLater()) {
            ObjectTaps objectTaps = ObjectTaps.MODULE$;
            // Shows the fragment it receives on the activity's fragment manager under the tag from
            // FragmentTags, then returns unit.
            final class ShowFragmentAction extends scala.e.f implements ap {
                private final Activity activity;

                public ShowFragmentAction(Activity activity) {
                    this.activity = activity;
                }

                @Override
                public final Object apply(Object obj) {
                    ((DialogFragment) obj).show(this.activity.getFragmentManager(), FragmentTags.MODULE$.tag);
                    return scala.e.x.a;
                }
            }
            // Builds the fragment by applying dialogFactory and hands it to ShowFragmentAction
            // through ObjectTaps.tap; tap's result is what gets wrapped in aq.
            Object tap = ObjectTaps.tap(dialogFactory.apply(), new ShowFragmentAction(activity));
            return new aq(tap);
        }
        // Below API 11 the result is scala.aa.MODULE$, cast to the declared type, and no dialog is
        // created.
        return (scala.ab<DialogFragment>) (scala.ab) scala.aa.MODULE$;
    }

    /**
     * Loads the activity's sources and narrows them with listModelsWithFiles. It then calls C() on
     * that list and passes the result to b with LibraryFolderThunk, whose apply shows the
     * library-folder dialog for the source it receives.
     */
    public static scala.ab<DialogFragment> createLibraryFolderDialog(boolean withSettings, Activity activity) {
        SourceLoader sourceLoader = SourceLoader.MODULE$;
        final class LibraryFolderThunk extends scala.e.f implements ap {
            private final boolean withSettings;
            private final Activity activity;

            public LibraryFolderThunk(boolean withSettings, Activity activity) {
                this.withSettings = withSettings;
                this.activity = activity;
            }

            @Override
            public final Object apply(Object obj) {
                Source source = (Source) obj;
                ContentDialogs contentDialogs = ContentDialogs.MODULE$;
                boolean withSettings = this.withSettings;
                Activity activity = this.activity;
                // Deferred builder for the library-folder dialog; its extra message ids depend on
                // withSettings.
                final class LibraryFolderDialog extends scala.e.a_2 implements ap {
                    private final boolean withSettings;
                    private final Source source;

                    public LibraryFolderDialog(boolean withSettings, Source source) {
                        this.withSettings = withSettings;
                        this.source = source;
                    }

                    @Override
                    public final Object apply() {
                        MoveFolderDialogFactory moveFolderDialogFactory = MoveFolderDialogFactory.MODULE$;
                        Source source = this.source;
                        int contentMovePc_titleLibraryFolder = ResourceIds.string.contentMovePc_titleLibraryFolder;
                        int contentMovePc_messageLibraryFolder = ResourceIds.string.contentMovePc_messageLibraryFolder;
                        MoveFolderByPcDialog.DialogMessages dialogMessages = MoveFolderByPcDialog.DialogMessages.MODULE$;
                        boolean withSettings = this.withSettings;
                        // Collects the extra message ids in display order before they are
                        // converted to an int array, cast, and wrapped by scala.ah.a for
                        // createMoveDialog.
                        scala.collection.c.f messageIds = (scala.collection.c.f) scala.collection.c.g.MODULE$.a(scala.collection.immutable.x.MODULE$);
                        // The app-start message is always added first, and the settings message
                        // follows only when withSettings is true. So true gives [appStart,
                        // settings] and false gives [appStart]. MoveFolderByPcDialog adds its
                        // settings button only when settingsMessageId is among its decoded ids.
                        messageIds.f(Integer.valueOf(dialogMessages.appStartMessageId));
                        if (withSettings) {
                            messageIds.f(Integer.valueOf(dialogMessages.settingsMessageId));
                        }
                        return moveFolderDialogFactory.createMoveDialog(source, contentMovePc_titleLibraryFolder, contentMovePc_messageLibraryFolder,
                                scala.ah.a((int[]) messageIds.toArray(scala.d.f.MODULE$.d)));
                    }
                }
                return ContentDialogs.showFragment(new LibraryFolderDialog(withSettings, source), activity);
            }
        }
        return listModelsWithFiles(SourceLoader.loadSources(activity)).C().b(new LibraryFolderThunk(withSettings, activity));
    }

    /**
     * Each source's pages go through FollowsLinks, which tests each DirProp's follow-links flag,
     * then ListedFiles, then OwningSource, which maps every element back to that source. The
     * per-source results are combined through c.
     */
    public static bk<Source> listModelsWithFiles(bk<Source> sources) {
        final class PagesWithFiles extends scala.e.f implements ap {
            @Override
            public final Object apply(Object obj) {
                final Source source = (Source) obj;
                final class FollowsLinks extends scala.e.f implements ap {
                    @Override
                    public final Object apply(Object obj2) {
                        return ((DirProp) obj2).isFollowLinks();
                    }
                }
                final class ListedFiles extends scala.e.f implements ap {
                    @Override
                    public final Object apply(Object obj2) {
                        DirProp dirProp = (DirProp) obj2;
                        final class FileList extends scala.e.f implements ap {
                            @Override
                            public final Object apply(Object obj3) {
                                File[] files = (File[]) obj3;
                                return scala.ah.b((Object[]) files).j();
                            }
                        }
                        // File.listFiles returns null when the name is not a readable directory,
                        // so its result goes through scala.ac.a before FileList converts the
                        // array.
                        return scala.ac.a(new File(dirProp.getName()).listFiles()).e(new FileList());
                    }
                }
                final class OwningSource extends scala.e.f implements ap {
                    @Override
                    public final Object apply(Object obj2) {
                        return source;
                    }
                }
                return (bk) source.getPages().i(new FollowsLinks()).i(new ListedFiles()).b(new OwningSource(), bl.MODULE$.a());
            }
        }
        return sources.c(new PagesWithFiles(), bl.MODULE$.a());
    }

    /**
     * API level 11 is Honeycomb, the first level that has android.app.DialogFragment.
     */
    private static boolean isHoneycombOrLater() {
        return 11 <= Build.VERSION.SDK_INT;
    }
}
