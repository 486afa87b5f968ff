/*
 * Checks the dot plot engine and its Swing panel against a seeded 2000-base source. Each test
 * writes FASTA files into a temporary folder and runs the engine through reading, comparing, stats
 * and pixel setup. It then checks pixel counts, hit counts, painted colours, zoom sizes or status
 * text. Sizes come from base counts divided by the scale: 800 query bases at scale 4 give 200
 * pixels across, and 2000 source bases give 500 down.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JScrollPane;
import javax.swing.JSlider;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MegaDotTest {
  static final int WHITE = 0xffffffff;
  static final int GREEN = 0xff7fff7f; // one hit at the slider's first value
  /**
   * The constants carry a full alpha byte because getRGB on a TYPE_INT_RGB image reports one.
   */
  static final int BLUE = 0xff7f7fff;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The fixed seed gives the same bases in every test, even though JUnit builds a new instance for
   * each test.
   */
  String source = randomBases(2000);

  @BeforeClass
  public static void loadLibrary() throws Exception {
    // MegaDot's static initializer loads the native library, once for all tests.
    Class.forName("MegaDot");
  }

  static String randomBases(int length) {
    Random random = new Random(42);
    StringBuilder bases = new StringBuilder();
    for (int i = 0; i < length; i++) bases.append("ACGT".charAt(random.nextInt(4)));
    return bases.toString();
  }

  static String reverseComplement(String bases) {
    StringBuilder rc = new StringBuilder();
    for (int i = bases.length() - 1; i >= 0; i--) {
      // Walking backwards, A, C, G and T map to T, G, C and A; any other character gives index -1,
      // and charAt throws.
      rc.append("TGCA".charAt("ACGT".indexOf(bases.charAt(i))));
    }
    return rc.toString();
  }

  /** Writes one FASTA record per sequence and gives the file's path. */
  String fasta(String... sequences) throws IOException {
    StringBuilder text = new StringBuilder();
    // Headers run r0, r1 and so on, and each sequence sits on a single line.
    for (int i = 0; i < sequences.length; i++) text.append(">r" + i + "\n" + sequences[i] + "\n");
    // The rule deletes the file once the test ends.
    File file = folder.newFile();
    Files.writeString(file.toPath(), text);
    return file.getPath();
  }

  /** Prepares the engine as MegaDot's constructor does. */
  static DotPlotEngine prepare(String source, String query, int scale, int merSize) {
    // Scale and mer size are set before reading, and the thinned read goes with the thinned
    // compare; the full-path test instead uses ReadSource, Compare and InitPixels2.
    DotPlotEngine dpe = new DotPlotEngine();
    dpe.SetScale(scale);
    dpe.SetMerSize(merSize);
    dpe.ReadSourceThinned(source);
    dpe.ReadQueries(query);
    dpe.CompareThinned();
    dpe.ComputeStats();
    dpe.InitPixels();
    return dpe;
  }

  /**
   * Searches depth-first, so a match inside an earlier child wins over a later sibling; gives null
   * when nothing matches.
   */
  static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void plotShowsCopiesGreenAndReverseComplementsBlue() throws IOException {
    DotPlotEngine dpe = prepare(fasta(source),
        fasta(source.substring(800, 1200), reverseComplement(source.substring(1600, 2000))), 4, 20);
    // 800 query bases over scale 4 give 200, and 2000 source bases give 500.
    assertEquals(200, dpe.GetTotalRows2());
    assertEquals(500, dpe.GetCols2());

    Component picture = find(new DotPlotPanel(dpe), JScrollPane.class).getViewport().getView();
    // Giving the component its preferred size lets paint fill the whole image.
    picture.setSize(picture.getPreferredSize());
    BufferedImage image = new BufferedImage(200, 500, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setClip(0, 0, 200, 500);
    picture.paint(g);

    // The thinned index holds every 32nd source word, and the second query starts at base 400.
    for (int s = 800; s + 20 <= 1200; s += 32) {
      // 800 is a multiple of 32, so each s here is indexed; for example s = 832 lands at x = 8, y
      // = 208.
      assertEquals(GREEN, image.getRGB((s - 800) / 4, s / 4));
    }
    // Source word s is the complement of the word at 1980 - s of the second query.
    for (int s = 1600; s + 20 <= 2000; s += 32) {
      // The second query's character j complements source base 1999 - j, so the word at s maps to
      // query offset 1980 - s; s = 1600 gives offset 380, so x = 195 and y = 400.
      assertEquals(BLUE, image.getRGB((400 + 1980 - s) / 4, s / 4));
    }
    for (int x = 0; x < 200; x++) {
      for (int y = 0; y < 500; y++) {
        int rgb = image.getRGB(x, y);
        // The first 100 columns belong to the first query and the rest to the second.
        assertTrue(rgb == WHITE || rgb == (x < 100 ? GREEN : BLUE));
      }
    }
  }

  @Test
  public void fullPathCountsEveryWordOfEachQuery() throws IOException {
    DotPlotEngine dpe = new DotPlotEngine();
    dpe.SetScale(10);
    dpe.SetMerSize(20);
    dpe.ReadSource(fasta(source));
    dpe.ReadQueries(fasta(source.substring(300, 600), source.substring(1000, 1250)));
    dpe.Compare();
    dpe.InitPixels2();

    assertEquals(2, dpe.GetNumQueries());
    assertEquals(30, dpe.GetRows(0));
    assertEquals(25, dpe.GetRows(1));
    assertEquals(55, dpe.GetTotalRows());
    assertEquals(200, dpe.GetCols());
    assertEquals(200, dpe.GetCols(1));
    // Every source position is indexed, so each pixel on a diagonal counts scale hits.
    for (int k = 0; k < 28; k++) assertEquals(10, dpe.GetIntensity(30 + k, 0, k));
    for (int k = 0; k < 23; k++) assertEquals(10, dpe.GetIntensity(100 + k, 1, k));
    // Pixel 28 covers query positions 280 to 289, but only word 280 exists in 300 bases, so it
    // counts one hit at source pixel 58.
    assertEquals(1, dpe.GetIntensity(58, 0, 28));
    assertEquals(0, dpe.GetIntensity(31, 0, 0));
    // Query indices outside 0 and 1 give zero rather than throwing.
    assertEquals(0, dpe.GetIntensity(30, 2, 0));
    assertEquals(0, dpe.GetIntensity(30, -1, 0));
  }

  @Test
  public void inputIgnoresCaseJoinsSourceRecordsAndSkipsOtherBases() throws IOException {
    // The source keeps its 1000 bases, with an N at position 700.
    String withN = source.substring(0, 700) + "N" + source.substring(701, 1000);
    DotPlotEngine dpe = new DotPlotEngine();
    dpe.SetMerSize(20);
    dpe.ReadSource(fasta(withN.substring(0, 500).toLowerCase(), withN.substring(500)));
    String queries = fasta(withN.substring(450, 550), withN.substring(680, 720).toLowerCase());
    // A missing file leaves no queries.
    dpe.ReadQueries(folder.getRoot() + "/missing.fa");
    assertEquals(0, dpe.GetNumQueries());
    dpe.ReadQueries(queries);
    dpe.ReadQueries(queries);
    // The second read of the same file replaces the queries instead of adding to them.
    assertEquals(2, dpe.GetNumQueries());
    dpe.Compare();
    dpe.ComputeStats();
    dpe.InitPixels2();

    assertEquals(1000, dpe.getMTotalSourceSize());
    // 100 plus 40 bases; a second copy would give 280.
    assertEquals(140, dpe.getMTotalQuerySize());
    // Positions 0 to 80 are all 81 words of the 100-base query, including words that cross the
    // record join at 500.
    for (int p = 0; p <= 80; p++) assertEquals(1, dpe.GetIntensity(450 + p, 0, p));
    // Words 1 to 20 of the second query hold the N that the source holds too.
    assertEquals(1, dpe.GetIntensity(680, 1, 0));
    // Word 0 spans bases 680 to 699, before the N, so only it matches.
    for (int p = 1; p <= 20; p++) assertEquals(0, dpe.GetIntensity(680 + p, 1, p));
  }

  @Test
  public void zoomResizesPlotAndRules() throws IOException {
    DotPlotEngine dpe = prepare(fasta(source), fasta(source.substring(0, 800)), 2, 20);
    DotPlotPanel panel = new DotPlotPanel(dpe);
    JScrollPane scrollPane = find(panel, JScrollPane.class);
    Component picture = scrollPane.getViewport().getView();
    Component columnRule = scrollPane.getColumnHeader().getView();
    Component rowRule = scrollPane.getRowHeader().getView();
    // Scale 2 turns 800 query bases into 400 pixels and 2000 source bases into 1000.
    assertEquals(new Dimension(400, 1000), picture.getPreferredSize());
    assertEquals(400, columnRule.getPreferredSize().width);
    assertEquals(1000, rowRule.getPreferredSize().height);

    panel.actionPerformed(new ActionEvent(panel, 0, "in"));
    assertEquals(1, dpe.GetScale());
    assertEquals(new Dimension(dpe.GetTotalRows2(), dpe.GetCols2()), picture.getPreferredSize());
    assertEquals(new Dimension(800, 2000), picture.getPreferredSize());
    assertEquals(800, columnRule.getPreferredSize().width);
    assertEquals(2000, rowRule.getPreferredSize().height);

    panel.actionPerformed(new ActionEvent(panel, 0, "in"));
    // Zooming in stops at scale 1.
    assertEquals(1, dpe.GetScale());

    // Zooming out doubles the scale and halves the sizes again.
    panel.actionPerformed(new ActionEvent(panel, 0, "out"));
    assertEquals(2, dpe.GetScale());
    assertEquals(new Dimension(400, 1000), picture.getPreferredSize());
  }

  @Test
  public void statusLineShowsSliderThreshold() throws IOException {
    DotPlotEngine dpe = prepare(fasta(source), fasta(source.substring(0, 800)), 200, 20);
    DotPlotPanel panel = new DotPlotPanel(dpe);
    Component picture = find(panel, JScrollPane.class).getViewport().getView();
    // At scale 200 the picture is 4 by 10 pixels, and the event lands at point (3, 5).
    MouseEvent move = new MouseEvent(picture, MouseEvent.MOUSE_MOVED, 0, 0, 3, 5, 0, false);

    panel.mouseMoved(move);
    assertTrue(panel.mLabel.getText().contains("Full intensity >= 1 hits."));
    // Each coordinate is multiplied by the scale: 3 × 200 and 5 × 200.
    assertTrue(panel.mLabel.getText().contains("baseX=600 baseY=1000"));

    find(panel, JSlider.class).setValue(64);
    // Changing the slider updates the label without a mouse move, and the next move keeps the new
    // threshold.
    assertTrue(panel.mLabel.getText().contains("Full intensity >= 3 hits."));
    panel.mouseMoved(move);
    assertTrue(panel.mLabel.getText().contains("Full intensity >= 3 hits."));
  }
}
