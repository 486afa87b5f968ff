/*
 * Paints a dot plot from a DotPlotEngine for display in a scroll pane. For every pixel in the clip
 * it asks the engine for forward and reverse intensities and fills a 2x2 square, green for forward
 * and blue for reverse, darker as intensity times iscale rises. setIScale changes that scale and
 * repaints. Scrolling moves 25 pixels per unit and 50 per block.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public class ScrollableDotPlot extends JPanel 
    implements Scrollable {
    boolean bFirstTime = true ;
    private Dimension size;
    private int maxUnitIncrement = 1;
    double iscale = 128.0;
    String ContigLabel = "" ; 

    DotPlotEngine mDPE; 
    public void setIScale(double s)
    {
	iscale = s;
	
	System.out.println("iscale="+iscale);
	repaint();
    }

    protected void paintComponent(Graphics g) {     
        super.paintComponent(g);
	
        Rectangle drawHere = g.getClipBounds();

        g.setColor(Color.blue);


	int offset = 0 ;
	int y,x;

	// Forward matches in green, darker for higher intensity
	for (x=drawHere.x; x < drawHere.x+drawHere.width; x++)
	{

	    for (y=drawHere.y; y < drawHere.y+drawHere.height; y++)
	    {
		int intens = mDPE.GetIntensity2(offset, x, y);
		if (intens>0)
		{
		    // Shade falls from white as intensity grows: iscale 128 and intensity 1 give 127;
		    // intensity 2 gives -1, clamped to 0.
		    int rgb = 255-(int)(intens*iscale);
		    if (rgb<0) rgb=0;
		    g.setColor(new Color(rgb, 255, rgb));
		    g.fillRect(x, y, 2, 2);
		}
	    }
	}
	// Reverse matches in blue
	for (x=drawHere.x; x < drawHere.x+drawHere.width; x++)
	{

	    for (y=drawHere.y; y < drawHere.y+drawHere.height; y++)
	    {
		// This pass runs after the forward pass, so where a pixel has both kinds of match, blue
		// covers green.
		int intens = mDPE.GetRevIntensity2(offset, x, y);
		if (intens>0)
		{
		    int rgb = 255-(int)(intens*iscale);
		    if (rgb<0) rgb=0;
		    g.setColor(new Color(rgb, rgb, 255));
		    g.fillRect(x, y, 2, 2);
		}
	    }
	}
	
    }
    public ScrollableDotPlot(DotPlotEngine dpe) {

	mDPE = dpe;    

	maxUnitIncrement = 32 ;
	
        setBackground(Color.white);
        setOpaque(true);	
	
    }
 
 
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {

	return 25;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
	return 50;
    }

    /**
     * Returning false keeps the preferred size instead of stretching to the viewport, so scroll
     * bars appear when the plot is larger.
     */
    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }

    public void setMaxUnitIncrement(int pixels) {
        maxUnitIncrement = pixels;
    }
}
