/*
 * Abstract base that names the files belonging to one content item. Subclasses supply the content
 * file, a base name and a directory. The XML and JSON metadata files are built in that directory
 * from getBaseName() and MediaFileFilter's extensions, each computed once on first use and guarded
 * by one bit of initFlags. readDownload and readPostPlayUrl parse those files and fall back to a
 * default when the reader returns a d_2 result. deleteContent removes the metadata files before
 * the content file.
 */
package jp.co.ixnerex.toaster.content;

import java.io.File;

import jp.co.ixnerex.toaster.download.xml.MetadataMap;
import jp.co.ixnerex.toaster.download.xml.NamedContentProp;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadata;
import jp.co.ixnerex.toaster.download.xml.ProjectionMetadataFactory;
import jp.co.ixnerex.toaster.download.xml.XmlFileLoader;
import jp.co.ixnerex.toaster.download.xml.XmlStore;

import scala.collection.c.bj;
import scala.g.b_2;
import scala.g.d_2;

public abstract class ContentFiles {
  /**
   * Bit 0x1 marks xmlFile as computed and bit 0x2 marks jsonFile. The field is volatile so the
   * unlocked check in each getter sees a flag written under the lock.
   */
  private volatile byte initFlags;
  private File xmlFile;
  private File jsonFile;

  public abstract File getContentFile();

  public abstract String getBaseName();

  public abstract File getBaseDirectory();

  public final void deleteContent() {
    deleteMetadataFiles();
    File localFile = getContentFile();
    if (localFile.exists())
      localFile.delete();
  }

  /**
   * Rechecks the bit under the lock so that two racing first callers build the path only once. The
   * field is written before the flag is set, so a reader that sees the flag also sees the file.
   */
  private File lazyXmlFile() {
    synchronized (this) {
      if (((byte) (initFlags & 0x1)) == 0) {
        xmlFile = new File(getBaseDirectory(), new bj().f(getBaseName()).f(MediaFileFilter.MODULE$.xmlExtension).toString());
        initFlags = ((byte) (initFlags | 0x1));
      }
      return xmlFile;
    }
  }

  /**
   * Once bit 0x1 is set, this skips the lock and returns the stored field directly.
   */
  public final File getXmlFile() {
    File localFile = null;
    if (((byte) (initFlags & 0x1)) == 0)
      localFile = lazyXmlFile();
    if (localFile == null)
      return xmlFile;
    return localFile;
  }

  /**
   * Same pattern as lazyXmlFile, using bit 0x2 and the JSON extension.
   */
  private File lazyJsonFile() {
    synchronized (this) {
      if (((byte) (initFlags & 0x2)) == 0) {
        jsonFile = new File(getBaseDirectory(), new bj().f(getBaseName()).f(MediaFileFilter.MODULE$.jsonExtension).toString());
        initFlags = ((byte) (initFlags | 0x2));
      }
      return jsonFile;
    }
  }

  public final File getJsonFile() {
    File localFile = null;
    if (((byte) (initFlags & 0x2)) == 0)
      localFile = lazyJsonFile();
    if (localFile == null)
      return jsonFile;
    return localFile;
  }

  /**
   * Each metadata file is deleted only when it exists.
   */
  public final void deleteMetadataFiles() {
    if (getXmlFile().exists())
      getXmlFile().delete();
    if (getJsonFile().exists())
      getJsonFile().delete();
  }

  /**
   * Reads the JSON file through XmlStore.XmlReader.read. A d_2 result gives
   * ProjectionMetadataFactory.createDefault(), a scala.g.i result gives its a field, and any other
   * result is thrown inside a scala.z.
   */
  public final ProjectionMetadata readDownload() {
    b_2<Throwable, ProjectionMetadata> result = XmlStore.XmlReader.read(getJsonFile());
    ProjectionMetadata localProjectionMetadata;
    if ((result instanceof d_2)) {
      // 読み込めなければ既定の状態を使う。
      localProjectionMetadata = ProjectionMetadataFactory.createDefault();
    } else {
      if (!(result instanceof scala.g.i))
        throw new scala.z(result);
      localProjectionMetadata = (ProjectionMetadata) ((scala.g.i) result).a;
    }
    return localProjectionMetadata;
  }

  /**
   * Parses the XML file and looks up the PostPlayUrl key in its content. A d_2 result gives
   * scala.aa.MODULE$, and any result that is neither d_2 nor scala.g.i is thrown inside a scala.z.
   */
  public final scala.ab<String> readPostPlayUrl() {
    File localFile = getXmlFile();
    b_2<Throwable, NamedContentProp> result = XmlStore.XmlReader.parse(new XmlFileLoader(localFile));
    scala.ab localab;
    if ((result instanceof d_2)) {
      localab = scala.aa.MODULE$;
    } else {
      if (!(result instanceof scala.g.i))
        throw new scala.z(result);
      localab = ((NamedContentProp) ((scala.g.i) result).a).content
          .get(MetadataMap.Keys.MODULE$.PostPlayUrl());
    }
    return (scala.ab<String>) localab;
  }

  public static CachedFile create(String paramString1, String paramString2) {
    return MediaFileFilter.ofPathAndName(paramString1, paramString2);
  }

  public static NamedFile wrap(File paramFile) {
    NamedFile ref_c = MediaFileFilter.ofFile(paramFile);
    return ref_c;
  }
}
