/*
 * Builds the main window. A static block loads the native engine library before any engine exists.
 * The constructor configures an engine, reads the source and query files, runs the comparison and
 * hands the ready engine to a DotPlotPanel, which it places in the frame with a File menu. main
 * takes source and query paths, plus an optional scale and mer size, from the command line.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class MegaDot extends JFrame {

  DotPlotEngine mDPE;
  DotPlotPanel mDPlot;



  static {
     // Runs once when the class is initialised, so the natives in JDPEJNI are linked before the
     // constructor creates an engine.
     NativeLoader nl = new NativeLoader();
     nl.LoadLibrary("DotPlotEngine");
  }
 
    public MegaDot(String source, String query, int scale, int merSize) {
	super("MegaDot");

	// Properly handle a window close:
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			// Closing the window ends the whole process, not just the frame.
			System.exit(0);
		}
	});

	//Initialize the DotPlotEngine
	mDPE = new DotPlotEngine();

	// Set parameters:	
	mDPE.SetScale(scale);
	mDPE.SetMerSize(merSize);
	
	// Open sequence files:
	System.out.print("Read " + source + "...");
	// The thinned reader goes with CompareThinned below; the scale and mer size are set before
	// reading.
	mDPE.ReadSourceThinned(source);
	System.out.println("done.");
	System.out.print("Read " + query + "...");
	mDPE.ReadQueries(query);
	System.out.println("done.");

	// Create Dot Plot:
	mDPE.CompareThinned();
	// ComputeStats and InitPixels must follow the comparison, because DotPlotPanel reads the pixel
	// sizes in its constructor.
	mDPE.ComputeStats();
	mDPE.InitPixels();

	mDPlot = new DotPlotPanel(mDPE);
	JPanel panel1 = new JPanel();
	panel1.setLayout(new BorderLayout());
	panel1.add(mDPlot, BorderLayout.CENTER);
	getContentPane().setLayout(new BorderLayout());
	getContentPane().add(panel1, BorderLayout.CENTER);
	buildMenu();

	this.pack();
  }


  private void buildMenu() {
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");

    JMenuItem exitMenu = new JMenuItem("Exit");
    exitMenu.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            System.exit(0);
        }
    }
    );

    fileMenu.add(exitMenu);
    menuBar.add(fileMenu);
    setJMenuBar(menuBar);
  }

    public static void main(String[] args) {
	String sourceName, queryName;
	// At least two arguments are required; with fewer, the array access throws
	// ArrayIndexOutOfBoundsException.
	sourceName = args[0];
	queryName = args[1];
	System.out.println("source=" + sourceName + " query=" + queryName);
	// The default is 200 bases per pixel; "src.fa q.fa 50" sets 50, and a non-numeric third
	// argument throws NumberFormatException.
	int scale=200;
	if (args.length > 2) {
		scale = Integer.parseInt(args[2]);
	}
	int merSize=32;
	if (args.length > 3) {
		merSize = Integer.parseInt(args[3]);
	}

	MegaDot megadot = new MegaDot(sourceName, queryName, scale, merSize);
	megadot.setVisible(true);
    }

}
