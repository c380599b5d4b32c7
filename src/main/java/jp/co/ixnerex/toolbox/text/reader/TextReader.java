package jp.co.ixnerex.toolbox.text.reader;

/**
 * Reads configuration text the way ConfigLoader.load reads a file: every line trimmed, joined
 * with no separator. Text with no lines gives null.
 */
public final class TextReader {
  public static String read(String text) {
    String lines = null;
    for (String line : text.split("\r\n|\r|\n")) {
      lines = (lines == null) ? line.trim() : lines + line.trim();
    }
    return text.isEmpty() ? null : lines;
  }
}
