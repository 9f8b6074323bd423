package engine;

public class MainProg {
	public static void main(String[] args)
	{
		// The constructor already starts the blink and wait-to-start threads. Window needs this
		// state.
		Gamestate g = new Gamestate();
		
		Window w = new Window(g);
		w.setVisible(true);
		
		//Run a thread to paint the screen
		w.init();

		
	}
}
