/*
 * Builds and starts the Intent that opens a video player. A single instance, created by the static
 * initializer and published in MODULE$, keeps the projection metadata in the mutable field source.
 * That field is set by createIntent (through selectSource), by buildFileIntent and, for local
 * files, by resolveActivityClass, and buildIntent reads it. buildIntent resolves the activity
 * class first, so folder metadata can replace source before the projection and angle options are
 * written. Equirectangular and dome-master projections pick the VR player activity. A failed name
 * check or a non-fatal class-loading error falls back to VideoPlayerActivity.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.content.MediaFileFilter;
import jp.co.ixnerex.toaster.download.xml.ConfigLoader;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadataFactory;
import jp.co.ixnerex.toaster.download.xml.ProjectionType;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.video.VideoPlayerActivity;
import jp.co.ixnerex.toaster.video.options.AngleOption;
import jp.co.ixnerex.toaster.video.options.FlagOption;
import jp.co.ixnerex.toaster.video.options.OptionWriter;
import jp.co.ixnerex.toaster.video.options.ProjectionOption;
import jp.co.ixnerex.toolbox.text.reader.TextReader;

import scala.ab;
import scala.ah;
import scala.collection.c.bj;
import scala.collection.cn;
import scala.collection.immutable.an;

public final class PlayerIntent
{

    /**
     * Projection metadata for the next buildIntent call; it carries over between calls until
     * something replaces it.
     */
    ProjectionMetadata source;
    public static PlayerIntent MODULE$ = null;


    /**
     * Creates the only instance; the constructor stores itself in MODULE$ and starts with default
     * metadata.
     */
    static
    {
        new PlayerIntent();
    }

    private PlayerIntent()
    {
        MODULE$ = this;

        source = ProjectionMetadataFactory.createDefault();
    }

    /**
     * Null content resets to default metadata; otherwise the content text is read and parsed as
     * configuration.
     */
    private void
    selectSource(final String content)
    {
        if (content == null)
        {
            source = ProjectionMetadataFactory.createDefault();
        }
        else
        {
            source = ConfigLoader.parse(TextReader.read(content));
        }
    }

    private Intent
    buildFileIntent(final Context context, final File mediaFileEntry)
    {
        // Resets to defaults so metadata left by an earlier createIntent does not leak into this
        // file's playback.
        source = ProjectionMetadataFactory.createDefault();

        return buildIntent(context, mediaFileEntry);
    }

    private final Class<?>
    resolveActivityClass(final Context context, final File mediaFileEntry)
    {
        String className = context.getString(ResourceIds.string.video_player_ex_activity);

        if (mediaFileEntry != null)
        {
            // For a local file, metadata read from its folder overrides any earlier selection and
            // is kept in the field, so buildIntent's options use it too.
            source = MediaFileFilter.ofFolder(mediaFileEntry).readDownload();
        }

        final ProjectionMetadata source = this.source;
        final String projection = source.getProjection();

        // VR projections are played by the VR player activity.
        if (ProjectionType.MODULE$.DomeMaster().toString().equals(projection) |
            ProjectionType.MODULE$.Equirectangular().toString().equals(projection))
        {
            className = context.getString(ResourceIds.string.video_vr_player_activity);
        }

        // Loads the configured class by name only when the check on the name passes; otherwise, or
        // on a non-fatal load error, the default player class is returned.
        try
        {
            if (cn.c(new an(ah.a(className))))
            {
                return Class.forName(className);
            }
        }
        catch (Throwable e)
        {
            // Only non-fatal errors fall back to the default player.
            final ab<Throwable> nonFatal = scala.g.a.i.a(e);

            if (nonFatal.d())
            {
                throw sneakyThrow(e);
            }

            final Throwable fail = nonFatal.e();

            // Logs the failing class name and the error as a warning before falling back.
            Log.w(PlayerIntent.class.getSimpleName(),
                  new bj().f("Class.forName(").f(className).f("): ").toString(), fail);
        }

        return VideoPlayerActivity.class;
    }

    final Intent
    buildIntent(final Context context, final File mediaFileEntry)
    {
        final PlaybackPreferences preferences = new PlaybackPreferences(context);
        // Resolving the activity class happens before any option is set, because that step may
        // replace source, which the projection and angle options read.
        final Intent intent = new Intent(context, resolveActivityClass(context, mediaFileEntry));
        final OptionWriter builder = new OptionWriter(intent);

        // Playback always starts at once and the activity finishes on completion; fullscreen and
        // buffering follow user settings, and rights reacquisition follows app config.
        builder.set(FlagOption.PLAY, true);
        builder.set(FlagOption.FINISH_ON_COMPLETE, true);
        builder.set(FlagOption.FULLSCREEN, preferences.isFullscreen());
        builder.set(FlagOption.SHOW_BUFFERING, preferences.isShowBuffering());
        builder.set(FlagOption.REACQUIRE_RIGHTS, AppConfig.getConfig().getReacquireRights());

        builder.set(ProjectionOption.METHOD, source.getProjection());
        builder.set(ProjectionOption.MULTIPLEX, source.getStereoMode());
        // Tilt sets the elevation angle and yaw sets the view angle.
        builder.set(AngleOption.ANGLE_OF_ELEVATION, source.getTilt());
        builder.set(AngleOption.ANGLE_OF_VIEW, source.getYaw());

        if (mediaFileEntry != null)
        {
            // The folder's post-play URL result is given to PostPlayAction, which stores a VIEW
            // intent for it; the file itself then becomes the intent's data.
            MediaFileFilter.ofFolder(mediaFileEntry)
                .readPostPlayUrl().g(new PostPlayAction(builder));

            intent.setData(Uri.fromFile(mediaFileEntry));
        }

        return intent;
    }

    public final Intent
    createIntent(final Context context, final Uri videoUri, final String content)
    {
        selectSource(content);

        if ("file".equals(videoUri.getScheme()))
        {
            try
            {
                return buildIntent(context, new File(new URI(videoUri.toString())));
            }
            catch (final URISyntaxException e)
            {
                throw sneakyThrow(e);
            }
        }

        // Other schemes skip the folder lookup, and the original URI is set as data on the built
        // intent.
        return buildIntent(context, null).setData(videoUri);
    }

    public final void
    startPlayback(final Context context, final Uri videoUri)
    {
        // Passing null content means default projection metadata.
        context.startActivity(createIntent(context, videoUri, null));
    }

    public final void
    startFilePlayback(final Context context, final File mediaFileEntry)
    {
        // Unlike startPlayback, metadata from an earlier createIntent is discarded before
        // building.
        context.startActivity(buildFileIntent(context, mediaFileEntry));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException
    sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to T is unchecked, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
