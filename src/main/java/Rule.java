/*
 * Draws a ruler strip along one edge of a plot, horizontal or vertical, with one pixel standing
 * for mBasesPerDot bases. The constructor derives the tic spacing in pixels from a fixed
 * 10000-base step. paintComponent redraws only the clipped region: it aligns tics to multiples of
 * that spacing, draws a "0bp" mark at the origin, and labels every tic whose base position is a
 * multiple of 10000.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class Rule extends JComponent {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    // Size is either width or height, depending on orientation
    public static final int SIZE = 50;

    public int orientation;
    private int increment;
    private int mBasesPerDot ;
    private int mTicIncrement = 10000;
    private int mMaxBaseNum ;
    
    public void setBasesPerDot( int basesPerDot ) {
        mBasesPerDot = basesPerDot ;
    }

    /**
     * basesPerDot must be nonzero, since the constructor divides by it; o is expected to be
     * HORIZONTAL or VERTICAL.
     */
    public Rule(int o, int basesPerDot ) {
        mBasesPerDot = basesPerDot ;
        System.out.println( "mBasesPerDot = " + mBasesPerDot ) ; 

        orientation = o;
        setIncrementAndUnits();
    }


    private void setIncrementAndUnits() {
        // Pixel distance between tics
        increment  = mTicIncrement / mBasesPerDot ;
        System.out.println( "increment=" + increment ) ;

    }

    public int getIncrement() {
        return increment;
    }


    public void setPreferredHeight(int ph ) {
        
        setPreferredSize(new Dimension(SIZE, ph ));
        
    }

    public void setPreferredWidth(int pw) {
        
        setPreferredSize(new Dimension(pw, SIZE));
         
    }

    protected void paintComponent(Graphics g) {


        Rectangle drawHere = g.getClipBounds();

        // Fill clipping area with white.
        g.setColor(new Color(255,255,255));
        g.fillRect(drawHere.x, drawHere.y, drawHere.width, drawHere.height);

        // Do the ruler labels in a small font that's black.
        g.setFont( new Font("SansSerif", Font.PLAIN, 10));
        g.setColor(Color.black);
        int markSize = 0;
        String label = null;


        int start , end ;
        // Find out how much the tics on ruler differ, use that
        // value for the increment.

        if(orientation == HORIZONTAL){
            // Rounds the clip edge down to a tic and ends one tic past the far edge; clip x=250,
            // width 100, increment 100 gives start 200 and end 400.
            start = (drawHere.x / increment) * increment;
            end = (((drawHere.x + drawHere.width) / increment) + 1) * increment;
        }else{
            start = (drawHere.y / increment) * increment;       
            end = (((drawHere.y + drawHere.height) / increment) + 1) * increment;
        }
        // The origin tic gets its own "0bp" label, so the loop restarts one increment later to
        // avoid drawing it again.
        if (start == 0){
            markSize = 10;
            
            if(orientation == HORIZONTAL){
                g.drawLine(0, SIZE-1, 0, SIZE-markSize-1);
                g.drawString("0bp",2,21);
            }else{
                g.drawLine(SIZE-1, 0, SIZE-markSize-1, 0);
                g.drawString("0bp",9,10);
                
            }
            label = null ;
            start = increment ;
        }

        for(int i = start; i < end; i+=increment){

            // Long labelled tic at every multiple of mTicIncrement bases, short tic otherwise
            if ( ( i * mBasesPerDot ) % mTicIncrement == 0 ){

                markSize = 10 ;
                label = Integer.toString( i * mBasesPerDot );

            } else {
                
               markSize = 7;
               label = null ;

            }     
            if (markSize != 0) {
                if(orientation == HORIZONTAL){
                    g.drawLine(i, SIZE-1, i, SIZE-markSize-1) ;
                    
                    if (label != null){
                        g.drawString(label,i-3,21);
                    }
                                
                }else{
                    g.drawLine(SIZE-1, i, SIZE-markSize-1, i);
                    if (label != null){
                        g.drawString(label, 0, i + 3);
                    }
                }
            }
        }
    }
}
