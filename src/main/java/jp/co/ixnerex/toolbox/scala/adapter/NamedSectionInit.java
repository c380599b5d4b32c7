package jp.co.ixnerex.toolbox.scala.adapter;

import jp.co.ixnerex.toolbox.adapter.Sections;

public final class NamedSectionInit
{
    /**
     * Names the section after AutoSection, the sequence that numbers it, so that a packet of its
     * id and name finds it again through Registry.
     */
    public static void init(final Sections.NamedSection section)
    {
        section.setName(Sections.AutoSection.MODULE$.name);
    }
}
