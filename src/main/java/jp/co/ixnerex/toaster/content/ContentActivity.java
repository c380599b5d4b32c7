/*
 * Shows the details screen for one content file whose absolute path arrives as an intent extra,
 * builds its menus, and hands delete and move requests to the copy machinery. Callers start it
 * through launchWithOptions, which puts the "file" and "no_delete" extras that onCreate stores in
 * fields. onResume builds a fresh presenter and fills every detail view from it.
 * onPrepareOptionsMenu loads the move targets into menuModel, which onOptionsItemSelected later
 * reads. The copy service binder starts the copy screen with request code 1, so onActivityResult
 * can relaunch details for the moved file and close this one.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.util.Date;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toaster.model.AppConfig.AppTraits;
import jp.co.ixnerex.toaster.model.SettingsPrefs.OrientationHelper;
import jp.co.ixnerex.toaster.content.copy.activity.CopyProgressActivity;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackerDispatcher;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.collection.SeqLike;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;
import scala.collection.ck;

public class ContentActivity extends android.support.v7.app.c {
  public static void launch(Context context, File contentFile) {
    launchWithOptions(context, contentFile, false);
  }

  /**
   * noDelete true hides the delete and move menu entries, while launch always passes false; the
   * two extra keys must match the ones onCreate reads.
   */
  public static void launchWithOptions(Context context, File contentFile, boolean noDelete) {
    Intent intent = new Intent(context, ContentActivity.class)
        .putExtra("file", contentFile.getAbsolutePath())
        .putExtra("no_delete", noDelete);
    context.startActivity(intent);
  }

  private File contentFile;
  private boolean noDelete = false;

  /**
   * Passed into the task set built for the delete item; it reads contentFile when it runs, so it
   * uses the value stored in onCreate. Models are looked up for a one-element array holding that
   * file: when sources.Z_() holds the screen finishes, otherwise a move dialog is opened with
   * sources.s().
   */
  private final Runnable deleteCallback = new Runnable() {
    @Override
    public final void run() {
      bk<Source> sources = CopyTaskFactory.MODULE$
          .findModelsForFiles((bk) bl.MODULE$.a(scala.ah.a((Object[]) new File[]{contentFile})),
              ContentActivity.this);
      if (sources.Z_()) {
        finish();
      } else {
        ContentDialogs.MODULE$.createMoveDialog(sources.s(), ContentActivity.this);
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFormat(PixelFormat.RGBA_8888);
    setContentView(ResourceIds.layout.content);
    d().a().a(true);
    d().a().c(ResourceIds.string.title_details);
    // getExtras returns null for an intent without extras and new File(null) throws
    // NullPointerException, so this screen must be started through launchWithOptions.
    Bundle extras = getIntent().getExtras();
    contentFile = new File(extras.getString("file"));
    noDelete = extras.getBoolean("no_delete");
  }

  @Override
  public void onResume() {
    super.onResume();
    OrientationHelper.applyOrientation(this);
    // Presenter and binder are rebuilt on every resume, so modification time and size are read
    // again each time the screen returns.
    DetailsSubject presenter = createPresenter();
    ContentDetailsBinder binder = new ContentDetailsBinder(presenter, findViewById(ResourceIds.id.content_detail));
    binder.bindText(ResourceIds.id.name,
        (scala.ab) binder.subject.contentInfo().contentFile.getTitleSource(binder.subject.context().getResources()));
    binder.bindText(ResourceIds.id.vendor, binder.subject.contentInfo().info.b(new DrmContentEMapper()));
    binder.views.findViewById(ResourceIds.id.thumbnail, scala.d.l.a(ImageView.class)).g(new ThumbnailBinder(binder));
    Date modified = new Date(binder.subject.dataFile().lastModified());
    String date = DateFormat.getDateFormat(binder.subject.context()).format(modified);
    String time = DateFormat.getTimeFormat(binder.subject.context()).format(modified);
    binder.setText(ResourceIds.id.last_modified_date, new bj().f(date).f(" ").f(time).toString());
    binder.setText(ResourceIds.id.size_text,
        Formatter.formatFileSize(binder.subject.context(), binder.subject.dataFile().length()));
    bk licenseViews = (bk) bl.MODULE$.a(scala.ah.a(new int[]{ResourceIds.id.license_1h,
        ResourceIds.id.license_1d, ResourceIds.id.license_2h, ResourceIds.id.license_2d}));
    bk licenses = new LicenseMessages(binder.subject.context()).describeLicense(binder.subject.contentInfo().getDrmInfo());
    // License views come in pairs; licenses that do not fit are joined with newlines
    int pairCount = licenseViews.g() / 2;
    Object licenseTexts;
    // With no more licenses than pairs, each one goes through KeyValueParser; otherwise the first
    // pairCount go through PairSplitter and the last of those texts is combined with the licenses
    // past pairCount.
    if (licenses.g() <= pairCount) {
      licenseTexts = licenses.c(new KeyValueParser(binder), bl.MODULE$.a());
    } else {
      bk leading = (bk) ((ck) licenses.b(pairCount)).c(new PairSplitter(binder), bl.MODULE$.a());
      String lastText = (String) leading.E();
      bk rest = (bk) ((SeqLike) licenses.c(pairCount)).a(lastText, bl.MODULE$.a());
      licenseTexts = ((SeqLike) leading.d(1)).b(rest.a("\n"), bl.MODULE$.a());
    }
    ((ck) licenseViews.a((bk) licenseTexts, Integer.valueOf(0), bl.MODULE$.a()))
        .i(new NonNullFilter()).a(new PairApplier(binder));
    bk<Source> sources = SourceLoader.MODULE$.loadSources(binder.subject.context());
    // parent serves both as the name looked up among the source items and as the shown path;
    // getParent returns null for a file with no parent directory.
    String parent = binder.subject.dataFile().getParent();
    // The storage is only shown when there is more than one source
    scala.ab storage;
    if (sources.g() <= 1) {
      storage = scala.aa.MODULE$;
    } else {
      storage = scala.ac.a(SourceLoader.MODULE$.collectItems(sources).findByName(parent)).a(new ItemIdGetter());
    }
    binder.bindText(ResourceIds.id.storage, storage);
    binder.setText(ResourceIds.id.path, parent);
    binder.setText(ResourceIds.id.basename, binder.subject.dataFile().getName());
    scala.ab description = binder.subject.contentInfo().info.b(new DrmContentDMapper());
    // description.f() decides whether the whole description group is visible; the text itself
    // passes through HtmlConverter and its TextView gets LinkMovementEnabler.
    boolean hasDescription = description.f();
    binder.views.findViewById(ResourceIds.id.description_group, scala.d.l.a(View.class))
        .g(new VisibilitySetter(hasDescription));
    binder.bindText(ResourceIds.id.description, description.a(new HtmlConverter()));
    binder.findTextView(ResourceIds.id.description).g(new LinkMovementEnabler());
    // drmInfo may be null, so the link button is shown only when both it and its linkUri are
    // present.
    jp.co.ixnerex.drm.android.rights.ContentInfo drmInfo = presenter.contentInfo().getContentInfo();
    final Button playButton = (Button) findViewById(ResourceIds.id.content_play_button);
    // Set when either button is shown; with showPlayButton false and no link URI the whole bar is
    // hidden.
    boolean hasButtonBar = false;
    if (AppTraits.instance.showPlayButton) {
      playButton.setVisibility(View.VISIBLE);
      playButton.setOnClickListener(presenter.startPlayer_onClick());
      hasButtonBar = true;
    } else {
      playButton.setVisibility(View.GONE);
    }
    final Button linkButton = (Button) findViewById(ResourceIds.id.content_link_button);
    if (drmInfo != null && drmInfo.linkUri != null) {
      linkButton.setVisibility(View.VISIBLE);
      linkButton.setOnClickListener(new LinkClickListener(this, drmInfo));
      hasButtonBar = true;
    } else {
      linkButton.setVisibility(View.GONE);
    }
    findViewById(ResourceIds.id.content_button_bar)
        .setVisibility(hasButtonBar ? View.VISIBLE : View.GONE);
  }

  /**
   * Each call builds a new DetailsSubject for contentFile, so onResume and the play item each get
   * their own instance.
   */
  private DetailsSubject createPresenter() {
    return DetailsSubjectFactory.MODULE$.create(this, contentFile);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(ResourceIds.menu.content, menu);
    // The move menu is added only when deletion is allowed; onPrepareOptionsMenu then binds the
    // move items into it.
    if (!noDelete) {
      getMenuInflater().inflate(ResourceIds.menu.content_move, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    if (item.getItemId() == ResourceIds.id.play) {
      createPresenter().startPlayerActivity();
      return true;
    }

    // Deletion asks for confirmation first; the combined tasks carry deleteCallback, which
    // afterwards either finishes or offers a move.
    if (item.getItemId() == ResourceIds.id.delete) {
      new DeleteConfirmDialog(CopyTaskFactory.MODULE$.combineTasks(this, contentFile, deleteCallback))
          .createDialog(this).show();
      return true;
    }
    // Any other item id is matched against the move targets in menuModel, which must already have
    // been set by onPrepareOptionsMenu; that happens only when noDelete is false.
    CopyServiceBinder binder = this.environment;
    File file = this.contentFile;
    ContentItems items = this.menuModel;
    int itemId = item.getItemId();
    scala.ab matched = ExtMoveIds.MODULE$.moveToExtIds
        .a((scala.collection.n) items.items, (scala.collection.b.a_2) bl.MODULE$.a())
        .a(new ContentItems.ItemForIdSelector(itemId));
    matched.g(new CopyServiceBinder.MoveAlertFunction(binder, file));
    // A match has already shown the move alert for this file through MoveAlertFunction; unmatched
    // ids go to the superclass.
    if (matched.f()) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the one environment.startIntent uses for the copy screen; the service is
    // unbound whatever result code comes back.
    if (requestCode == 1) {
      environment.unbindService();

      // After a confirmed copy end, details are relaunched for the moved file if it exists.
      // This screen closes either way, and noDelete is passed on.
      if (resultCode == CopyProgressActivity.ResultCode.CONFIRMED_END.code) {
        File dir = CopyProgressActivity.ResultData.fromIntent(data).task().getTargetFile();
        // When the target is null or gone, this screen still closes but nothing is relaunched.
        if (dir != null && dir.exists()) {
          launchWithOptions(this, dir, noDelete);
        }
        finish();
      }
    }
  }

  @Override
  public void onDestroy() {
    environment.unbindService();
    super.onDestroy();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // findItem returns null when the delete entry is not in the inflated menu.
    MenuItem deleteItem = menu.findItem(ResourceIds.id.delete);
    if (deleteItem != null) {
      deleteItem.setVisible(!noDelete);
    }

    if (!noDelete) {
      // Runs each time the menu is prepared, so the move targets are reloaded from the current
      // sources and menuModel is replaced with the latest list.
      menuModel = ContentLoader.MODULE$
          .loadContentItems(contentFile, SourceLoader.MODULE$.collectItems(SourceLoader.MODULE$.loadSources(this)));
      ExtMoveIds.MODULE$.moveToExtIds.a_(bl.MODULE$.a()).i(new NonNullFilter())
          .a(new ContentItems.MenuItemBinder(menuModel, menu, getResources()));
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with activityStop in onStop so tracking covers exactly the visible period.
    ActivityTrackerDispatcher.MODULE$.activityStart(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    ActivityTrackerDispatcher.MODULE$.activityStop(this);
  }

  /**
   * getBindingHelper reads dataProvider only when called, so dataProvider being declared below
   * does not matter once construction has finished.
   */
  private final CopyServiceBinder environment = new CopyServiceBinder() {
    @Override
    public final Logger getBindingHelper() {
      return dataProvider;
    }

    @Override
    public final void startIntent(Intent intent) {
      // Request code 1 ties the copy screen's result to the check in onActivityResult.
      startActivityForResult(intent, 1);
    }

    @Override
    public final Context getContext() {
      return ContentActivity.this;
    }
  };
  private ContentItems menuModel;
  private final Logger dataProvider = Logger.of(this);
}
