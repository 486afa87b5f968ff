import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Scrollable dot plot with rulers, zoom buttons and an intensity slider, all driven by the shared
 * DotPlotEngine.
 */
public class DotPlotPanel extends JPanel implements MouseMotionListener, ActionListener, ChangeListener {
  private Rule columnRule;
  private Rule rowRule;
  private ScrollableDotPlot picture;

  DotPlotEngine mDPE;
  String MaxName = "This is a test";
  int MaxNameSize;
  JLabel mLabel;
  String mLabelText;
  int mouseX, mouseY;

    // slider range and initial value:
    int I_MIN = 1;   // color value for the minimum number of hits (0)
    int I_MAX = 255; // color value for the maximum number of hits
    int I_INIT = 128; // when the slider is in the middle, this some
                      // minimum number of hits should map to full intensity
    double iscale = I_INIT; // number of hits resulting in the maximum intensity
                   // color (255); slider moves this 

  // Returns an ImageIcon for the given class resource path.
  protected static ImageIcon createImageIcon(String path) {
    // Resolved relative to this class's package. getResource returns null when the resource is
    // absent.
    URL imgURL = DotPlotPanel.class.getResource(path);
    return new ImageIcon(imgURL);
  }

  public DotPlotPanel(DotPlotEngine dpe) {
    mDPE = dpe;

    // The engine must already have compared and built its pixels. actionPerformed reads these
    // sizes again after a zoom.
    int rows = mDPE.GetTotalRows2();
    int cols = mDPE.GetCols2();
    System.out.println("rows=" + rows + " cols=" + cols);

    mDPE.GetNumQueries();

    int pixelsX = rows;
    int pixelsY = cols;
    System.out.println("pixelsX=" + pixelsX + " pixelsY=" + pixelsY);

    columnRule = new Rule(Rule.HORIZONTAL, mDPE.GetScale());
    columnRule.setPreferredWidth(pixelsX);
    rowRule = new Rule(Rule.VERTICAL, mDPE.GetScale());
    rowRule.setPreferredHeight(pixelsY);
    picture = new ScrollableDotPlot(mDPE);
    // Mouse motion over the plot drives the status label in mouseMoved.
    picture.addMouseMotionListener(this);

    picture.setPreferredSize(new Dimension(pixelsX, pixelsY));
    JScrollPane scrollPane = new JScrollPane(picture);
     scrollPane.setPreferredSize(new Dimension(300, 300));
    scrollPane.setColumnHeaderView(columnRule);
    scrollPane.setRowHeaderView(rowRule);

    // Create the contrast/intensity slider
        JSlider iSlider = new JSlider(I_MIN, I_MAX, I_INIT);
        iSlider.setPreferredSize(new Dimension(80,30));
        iSlider.addChangeListener(this);


    JToolBar toolBar = new JToolBar("Still draggable");
    ImageIcon plusIcon = createImageIcon("plus.gif");
    ImageIcon minusIcon = createImageIcon("minus.gif");
    JButton zoomInButton = new JButton(plusIcon);
    zoomInButton.addActionListener(this);
    // actionPerformed tells the buttons apart only by command, and anything other than "in" zooms
    // out.
    zoomInButton.setActionCommand("in");
    JButton zoomOutButton = new JButton(minusIcon);
    zoomOutButton.addActionListener(this);
    zoomOutButton.setActionCommand("out");

    toolBar.setBackground(Color.white);
    toolBar.add(zoomInButton);
    toolBar.add(zoomOutButton);

    toolBar.add(iSlider, BorderLayout.EAST);

    JPanel toolBarFiller = new JPanel();
    toolBarFiller.setPreferredSize(new Dimension(100, 30));
    toolBarFiller.setBackground(Color.white);
    toolBar.add(toolBarFiller);


    toolBar.setPreferredSize(new Dimension(200, 30));

    // panel holding the plot and the status label at the bottom
    mLabel = new JLabel();
    mLabel.setForeground(Color.blue);
    mLabel.setText("MegaDot!  Copyright 2004 Example Institute");
    JPanel innerpanel = new JPanel();
    innerpanel.setLayout(new BorderLayout());
    innerpanel.add(scrollPane, BorderLayout.CENTER);
    innerpanel.add(mLabel, BorderLayout.SOUTH);

    setLayout(new BorderLayout());
    add(toolBar, BorderLayout.PAGE_START);
    add(innerpanel, BorderLayout.CENTER);
  }

    /** Updates the status label with the scale, full-intensity threshold
      * and mouse position.
      */
    public void mouseMoved( MouseEvent event )
    {
     int scale, intensity;
     mouseX = event.getX();
        mouseY = event.getY();
        int baseX, baseY;
    scale = mDPE.GetScale();
    // Converts the pixel position to bases; at 200 bp per pixel, x=10 maps to base 2000.
    baseX = mouseX*scale;
    baseY = mouseY*scale;
    mLabelText = "1 pixel = " + scale + " bp\t\t";

        // number of hits that maps to full intensity
        intensity = (int)(I_MAX/iscale);
        mLabelText += "Full intensity >= "+intensity+" hits.\t\t\t";

    mLabelText += "baseX=" + baseX + " baseY=" + baseY;           
     mLabelText += "\tX=" + mouseX + " Y=" + mouseY;
    mLabel.setText(mLabelText);
    }

    public void mouseDragged( MouseEvent event )
    {}

  public void actionPerformed(ActionEvent e) {
    if ("in".equals(e.getActionCommand())) {
      int scale = mDPE.GetScale();
      // Halves the bases per pixel, e.g. 200 becomes 100. The floor of 1 keeps the scale positive,
      // so 1 stays 1.
      scale = scale/2;
      if (scale < 1) scale = 1;
      // The rules change together with the engine so their labels match the new scale.
      columnRule.setBasesPerDot(scale);
      rowRule.setBasesPerDot(scale);
    mDPE.SetScale(scale);
      // Stats and pixels are rebuilt at the new scale before repaint, so the image drawn matches
      // the rules.
      mDPE.ComputeStats();
      mDPE.InitPixels();
      repaint();
    } else {
      int scale = mDPE.GetScale();
      // Doubles the bases per pixel, e.g. 200 becomes 400.
      scale = scale*2;
      columnRule.setBasesPerDot(scale);
      rowRule.setBasesPerDot(scale);
    mDPE.SetScale(scale);
    
      mDPE.ComputeStats();
      mDPE.InitPixels();
      repaint();
    }
    // The plot and the rules take the engine's new size, and the scroll pane lays them out again.
    picture.setPreferredSize(new Dimension(mDPE.GetTotalRows2(), mDPE.GetCols2()));
    columnRule.setPreferredWidth(mDPE.GetTotalRows2());
    rowRule.setPreferredHeight(mDPE.GetCols2());
    picture.revalidate();
    columnRule.revalidate();
    rowRule.revalidate();
  }

    /** Handle the slider events...
      */
    public void stateChanged(ChangeEvent e) {
        JSlider source = (JSlider)e.getSource();
        // The slider runs 1..255, so iscale is never 0 after this. At 128, full intensity needs
        // 255/128, shown as 1 hit; at 1 it needs 255 hits.
        iscale = source.getValue();
  picture.setIScale(iscale);


    int scale, intensity;
    scale = mDPE.GetScale();
    int baseX, baseY;

    // Reuses the last position stored by mouseMoved, which is 0,0 if the mouse has not yet moved
    // over the plot.
    baseX = mouseX*scale;
    baseY = mouseY*scale;
    mLabelText = "1 pixel = " + scale + " bp\t\t";
        // number of hits that maps to full intensity
        intensity = (int)(I_MAX/iscale);
        mLabelText += "Full intensity >= "+intensity+" hits.\t\t\t";
    mLabelText += "baseX=" + baseX + " baseY=" + baseY;
    mLabel.setText(mLabelText);
    }
}
