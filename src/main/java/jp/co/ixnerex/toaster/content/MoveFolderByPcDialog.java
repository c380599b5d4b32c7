/*
 * Shows a dialog fragment built from a decoded argument Packet of title id, message id, args and
 * extra message ids. onCreateDialog inflates content_move_folder_by_pc and fills the subject view
 * with the message, formatted with the app name. It also shows the text that
 * DialogMessages.formatMessages makes from the extra ids in the app_start view. The detail view
 * opens a MoveFolderDialog with the same arguments, a neutral button dismisses, and a negative
 * button launches settings when the ids include the settings message. DialogMessages formats each
 * extra id with the title string it maps to, while PacketCompanion builds and takes apart Packet,
 * the argument record.
 */
package jp.co.ixnerex.toaster.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.misc.SettingsLauncher;
import jp.co.ixnerex.toolbox.broadcast.DialogListeners;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.view.ClickListeners;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;
import scala.aq;
import scala.ba;
import scala.collection.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;

public final class MoveFolderByPcDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        MoveFolderDialogFactory moveFolderDialogFactory = MoveFolderDialogFactory.MODULE$;
        // decodeArgs turns the fragment's arguments bundle into a Packet; titleId, messageId and
        // ids are all read from it below.
        final Packet decodeArgs = moveFolderDialogFactory.decodeArgs(getArguments());
        AlertDialog.Builder title = new AlertDialog.Builder(getActivity()).setIcon(17301659).setTitle(decodeArgs.titleId);
        ViewUtils viewFinderFactory = ViewUtils.MODULE$;
        // Inflated with a null parent because the view is attached to the dialog later through
        // setView.
        final ViewFinder viewFinderOf = ViewUtils.finderOf(getActivity().getLayoutInflater().inflate(ResourceIds.layout.content_move_folder_by_pc, (ViewGroup) null));
        ViewKey.Factory keyFactory = ViewKey.Factory.MODULE$;
        int subject = ResourceIds.id.subject;
        ComponentLookup componentLookup = ComponentLookup.MODULE$;
        ComponentLookup.lookup();
        ViewKey subjectKey = ViewKey.Factory.of(subject);
        // Formats the Packet's message id with the app name as its one format argument; a message
        // with a single %s placeholder, for example, gets the app_name string there.
        final class SubjectText extends scala.e.f implements ap {
            @Override
            public final Object apply(Object obj) {
                ((TextView) obj).setText(MoveFolderByPcDialog.this.getString(decodeArgs.messageId, MoveFolderByPcDialog.this.getString(ResourceIds.string.app_name)));
                return scala.e.x.a;
            }
        }
        // SubjectText is applied through g to the subject TextView looked up by its key and class.
        viewFinderOf.findViewByKey(subjectKey, scala.d.l.a(TextView.class)).g(new SubjectText());
        DialogMessages dialogMessages = DialogMessages.MODULE$;
        scala.ah predef = scala.ah.MODULE$;
        // Puts the combined extra-message text into the app_start TextView and makes it visible,
        // since 0 is View.VISIBLE.
        final class AppStartText extends scala.e.f implements ap {
            private final ViewFinder viewFinder;

            public AppStartText(ViewFinder viewFinder) {
                this.viewFinder = viewFinder;
            }

            @Override
            public final Object apply(Object obj) {
                final String str = (String) obj;
                ViewFinder viewFinder = this.viewFinder;
                ViewKey.Factory keyFactory2 = ViewKey.Factory.MODULE$;
                int app_start = ResourceIds.id.app_start;
                ComponentLookup componentLookup2 = ComponentLookup.MODULE$;
                ComponentLookup.lookup();
                ViewKey appStartKey = ViewKey.Factory.of(app_start);
                final class ShowText extends scala.e.f implements ap {
                    @Override
                    public final Object apply(Object obj2) {
                        TextView textView = (TextView) obj2;
                        textView.setText(str);
                        textView.setVisibility(0);
                        return scala.e.x.a;
                    }
                }
                viewFinder.findViewByKey(appStartKey, scala.d.l.a(TextView.class)).g(new ShowText());
                return scala.e.x.a;
            }
        }
        // formatMessages combines the text for every id in decodeArgs.ids, and AppStartText is
        // applied to its result through g.
        dialogMessages.formatMessages(scala.ah.a(decodeArgs.ids), getResources()).g(new AppStartText(viewFinderOf));
        ViewUtils viewFinderFactory2 = ViewUtils.MODULE$;
        View view = ViewUtils.viewOf(viewFinderOf).findViewById(ResourceIds.id.detail);
        ClickListeners clickListeners = ClickListeners.MODULE$;
        // Opens a MoveFolderDialog that gets this fragment's own arguments bundle and is tagged
        // with its class name, on the same fragment manager.
        final class ShowDetail extends scala.e.d implements ap {
            @Override
            public final Object apply() {
                apply$mcV$sp();
                return scala.e.x.a;
            }

            @Override
            public final void apply$mcV$sp() {
                MoveFolderByPcDialog moveFolderByPcDialog = MoveFolderByPcDialog.this;
                MoveFolderDialog detailDialog = new MoveFolderDialog();
                detailDialog.setArguments(moveFolderByPcDialog.getArguments());
                detailDialog.show(moveFolderByPcDialog.getFragmentManager(), detailDialog.getClass().getName());
            }
        }
        view.setOnClickListener(ClickListeners.clickListenerFromAction(new ShowDetail()));
        ViewUtils viewFinderFactory3 = ViewUtils.MODULE$;
        AlertDialog.Builder view2 = title.setView(ViewUtils.viewOf(viewFinderOf));
        DialogListeners dialogListeners = DialogListeners.MODULE$;
        // Dismisses this fragment, and with it the dialog.
        final class DismissDialog extends scala.e.d implements ap {
            @Override
            public final Object apply() {
                apply$mcV$sp();
                return scala.e.x.a;
            }

            @Override
            public final void apply$mcV$sp() {
                MoveFolderByPcDialog.this.dismiss();
            }
        }
        // The dismiss action sits on the neutral button, leaving the negative slot for the
        // optional settings button added below.
        AlertDialog.Builder negativeButton = view2.setNeutralButton(17039370, DialogListeners.clickListener(new DismissDialog()));
        DialogMessages dialogMessages2 = DialogMessages.MODULE$;
        scala.ah predef2 = scala.ah.MODULE$;
        // The settings button is offered only when the settings message is among the shown ids.
        scala.ab settingsButton = scala.ah.a(decodeArgs.ids).e(Integer.valueOf(dialogMessages2.settingsMessageId)) < 0 ? scala.aa.MODULE$
                : new aq<>(Integer.valueOf(ResourceIds.string.settings));
        // builder is the same Builder instance, and AlertDialog.Builder setters return that
        // instance. So a button that SettingsButton adds through it is included when create()
        // runs.
        final AlertDialog.Builder builder = negativeButton;
        // Receives the settings label id and adds a negative button whose click launches settings
        // through SettingsLauncher with the host activity.
        final class SettingsButton extends scala.e.f implements ap {
            @Override
            public final Object apply(Object obj) {
                int labelId = scala.e.y.e(obj);
                AlertDialog.Builder builder2 = builder;
                DialogListeners dialogListeners2 = DialogListeners.MODULE$;
                final class OpenSettings extends scala.e.d implements ap {
                    @Override
                    public final Object apply() {
                        apply$mcV$sp();
                        return scala.e.x.a;
                    }

                    @Override
                    public final void apply$mcV$sp() {
                        SettingsLauncher.MODULE$.launch(MoveFolderByPcDialog.this.getActivity());
                    }
                }
                return builder2.setNegativeButton(labelId, DialogListeners.clickListener(new OpenSettings()));
            }
        }
        // Must run before create() below, or the settings button would be missing from the built
        // dialog.
        settingsButton.g(new SettingsButton());
        return negativeButton.create();
    }

    /**
     * Singleton holding the two extra message ids that dialog arguments may carry, plus the
     * formatting that pairs each with its title string.
     */
    public static final class DialogMessages {
        public static DialogMessages MODULE$;
        /**
         * String id of the app-start message; createLibraryFolderDialog always puts it first among
         * the ids.
         */
        final int appStartMessageId;
        /**
         * String id of the settings message; its presence in a Packet's ids decides whether
         * onCreateDialog adds the settings button.
         */
        final int settingsMessageId;

        static {
            new DialogMessages();
        }

        public DialogMessages() {
            MODULE$ = this;
            this.appStartMessageId = ResourceIds.string.contentMovePc_messageAppStart;
            this.settingsMessageId = ResourceIds.string.contentMovePc_messageSettings;
        }

        /**
         * For each id, FormatMessage reads the title string id mapped to it, resolves it with
         * getString, and passes it as the single format argument of the message. Concat joins two
         * strings with no separator and combines the results. For example, ids [appStart,
         * settings] give the app-start message formatted with app_name followed by the settings
         * message formatted with prefLib_warnReadOnlyOnAppStart_title.
         */
        public static scala.ab<String> formatMessages(bk<Object> messageIds, Resources resources) {
            final class FormatMessage extends scala.e.f implements ap {
                private final Resources resources;
                /**
                 * Holder for the titles map, shared by every FormatMessage call within one
                 * formatMessages call.
                 */
                private final scala.e.ag titlesRef;
                /**
                 * Bit 0 of its byte field records whether titlesRef has been filled; each
                 * formatMessages call creates a fresh one, so the map is rebuilt per call.
                 */
                private final scala.e.an initBits;

                public FormatMessage(Resources resources, scala.e.ag titlesRef, scala.e.an initBits) {
                    this.resources = resources;
                    this.titlesRef = titlesRef;
                    this.initBits = initBits;
                }

                @Override
                public final Object apply(Object obj) {
                    int messageId = scala.e.y.e(obj);
                    Resources resources2 = this.resources;
                    Object[] objArr = new Object[1];
                    Resources resources3 = this.resources;
                    DialogMessages dialogMessages = DialogMessages.MODULE$;
                    scala.e.ag titlesRef = this.titlesRef;
                    scala.e.an initBits = this.initBits;
                    // Bit 0 is checked before taking the lock; lazyTitles runs only while the map
                    // is unbuilt, otherwise the cached map in titlesRef is used.
                    objArr[0] = resources3.getString(scala.e.y.e((((byte) (1 & initBits.a)) == 0 ? dialogMessages.lazyTitles(titlesRef, initBits)
                            : (scala.collection.immutable.u) titlesRef.a).apply(Integer.valueOf(messageId))));
                    return resources2.getString(messageId, objArr);
                }
            }
            final class Concat extends scala.e.n implements ap {
                @Override
                public final Object a(Object obj, Object obj2) {
                    return new bj().f((String) obj).f((String) obj2).toString();
                }
            }
            return messageIds.b(new FormatMessage(resources, scala.e.ag.a(), scala.e.an.a()), bl.MODULE$.a()).c(new Concat());
        }

        // Builds the message-to-title map once per formatMessages call.
        final scala.collection.immutable.u lazyTitles(scala.e.ag titlesRef, scala.e.an initBits) {
            // The bit is checked again under the lock on this singleton, so two threads passing
            // the first check still build the map once.
            synchronized (this) {
                if (((byte) (initBits.a & 1)) == 0) {
                    scala.collection.immutable.v mapFactory = scala.ah.MODULE$.a;
                    scala.ag.d arrowAssoc = scala.ag.d.MODULE$;
                    scala.ah predef = scala.ah.MODULE$;
                    // Maps the app-start message to app_name and the settings message to
                    // prefLib_warnReadOnlyOnAppStart_title.
                    titlesRef.a = (scala.collection.immutable.u) mapFactory.a(scala.ah.a((Object[]) new scala.aw[]{
                            scala.ag.d.a(scala.ah.c(Integer.valueOf(this.appStartMessageId)), ResourceIds.string.app_name),
                            scala.ag.d.a(scala.ah.c(Integer.valueOf(this.settingsMessageId)), ResourceIds.string.prefLib_warnReadOnlyOnAppStart_title)}));
                    // The bit is set only after titlesRef holds the map, so a reader that sees the
                    // bit set also finds the map.
                    initBits.a = (byte) (initBits.a | 1);
                }
                scala.e.x unit = scala.e.x.a;
            }
            return (scala.collection.immutable.u) titlesRef.a;
        }
    }

    /**
     * Builds a Packet from four untyped values and takes one apart again; toString reports the
     * name Packet.
     */
    public static final class PacketCompanion extends scala.e.q implements ap {
        public static PacketCompanion MODULE$;

        static {
            new PacketCompanion();
        }

        public PacketCompanion() {
            MODULE$ = this;
        }

        /**
         * A null packet yields scala.aa.MODULE$; any other yields aq wrapping its four fields in
         * declaration order.
         */
        public static scala.ab<ba<Object, Object, String[], int[]>> unapply(Packet packet) {
            if (packet == null) {
                return (scala.ab<ba<Object, Object, String[], int[]>>) (scala.ab) scala.aa.MODULE$;
            }
            return new aq<>(new ba<>(packet.titleId, packet.messageId, packet.args, packet.ids));
        }

        /**
         * Unboxes the two int ids with scala.e.y.e and casts the arrays before building the
         * Packet.
         */
        @Override
        public final Object a(Object o, Object o1, Object o2, Object o3) {
            int titleId = scala.e.y.e(o);
            int messageId = scala.e.y.e(o1);
            String[] args = (String[]) o2;
            int[] ids = (int[]) o3;
            return new Packet(titleId, messageId, args, ids);
        }

        @Override
        public final String toString() {
            return "Packet";
        }
    }

    /**
     * Immutable record of a move dialog's arguments: title and message string ids, args, and the
     * extra message ids used by DialogMessages.
     */
    public static final class Packet implements scala.ai, ap {
        final int titleId;
        final int messageId;
        final String[] args;
        final int[] ids;

        public Packet(int titleId, int messageId, String[] args, int[] ids) {
            this.titleId = titleId;
            this.messageId = messageId;
            this.args = args;
            this.ids = ids;
        }

        /**
         * Field count, matching the four indices accepted by a(int).
         */
        @Override
        public final int N_() {
            return 4;
        }

        @Override
        public final String P_() {
            return "Packet";
        }

        /**
         * Indices 0 and 1 return the int ids boxed, 2 and 3 return the arrays themselves, and any
         * other index throws IndexOutOfBoundsException carrying the index.
         */
        @Override
        public final Object a(int index) {
            int value;
            switch (index) {
                case 0:
                    value = titleId;
                    break;
                case 1:
                    value = messageId;
                    break;
                case 2:
                    return args;
                case 3:
                    return ids;
                default:
                    throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
            return value;
        }

        @Override
        public final boolean a_(Object o) {
            return o instanceof Packet;
        }

        @Override
        public final aw<Object> c() {
            scala.e.al runTime = scala.e.al.MODULE$;
            return scala.e.al.c(this);
        }

        /**
         * Arrays are compared with ==, so two Packets with equal array contents but different
         * array objects are not equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Packet) {
                    Packet packet = (Packet) o;
                    if (titleId == packet.titleId && messageId == packet.messageId && args == packet.args && ids == packet.ids) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Mixes titleId, messageId, args and ids in that order, starting from a fixed seed.
            // The mix is XORed with 4, the field count, before the final scala.e.am.a call.
            return scala.e.am.a(scala.e.am.a(scala.e.am.a(scala.e.am.a(scala.e.am.a(-889275714, titleId), messageId), scala.e.am.a(args)),
                    scala.e.am.a(ids)) ^ 4);
        }

        @Override
        public final String toString() {
            scala.e.al runTime = scala.e.al.MODULE$;
            return scala.e.al.a(this);
        }
    }
}
