/*
 * Opens a window with a single-choice list of book templates and reports the choice through the
 * static selected_template and ZenneVio.sel_tem. Each click stores the chosen index, from 0 to 8,
 * and wakes any thread waiting on this window's monitor. Closing the window hides it, copies the
 * choice over once more, clears running and notifies the waiters again. A caller can therefore
 * wait on the instance until a template is picked or the window is closed.
 */
package zennevio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

public class radioButtonPanel extends JFrame implements ActionListener {

    JRadioButton radio0, radio1, radio2, radio3, radio4, radio5, radio6, radio7, radio8,
            radio9, radio10, radio11 ;
    /**
     * Stays -1 until a button is chosen. The value is pushed to ZenneVio.sel_tem on every
     * selection and again when the window closes.
     */
    static int selected_template = -1;
    /**
     * Set to false only in windowClosing. Because it is static, it stays false for any later
     * window too.
     */
    static boolean running = true;

    public radioButtonPanel() {
        setTitle("Select Template");
        setLayout(new BorderLayout());
        JPanel panel = createPanel();
        add(BorderLayout.CENTER, new JScrollPane(panel));

        setSize(375, 150);
        // Hiding instead of disposing keeps the frame alive, and the closing listener still runs.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setLocationRelativeTo(null);
        setVisible(true);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e)     {        
                 ZenneVio.sel_tem=selected_template ;
                System.out.println("windowClosing windowClosing :  " + selected_template);
                running = false;
                // notifyAll needs this window's monitor, which is also the lock the synchronized
                // actionPerformed holds, so closing and clicking wake the same waiters.
                synchronized (radioButtonPanel.this) {
                    radioButtonPanel.this.notifyAll();
                }
            }
            
        });
    }

    public JPanel createPanel() {
        JPanel panel = new JPanel();
        // Zero rows with one column stacks the buttons vertically, one per row.
        panel.setLayout(new GridLayout(0, 1));
        // The group allows one selected button at a time, so the first match in actionPerformed is
        // the button just clicked.
        ButtonGroup group = new ButtonGroup();
        radio0 = new JRadioButton("KIDS Book");
        panel.add(radio0);
        group.add(radio0);
        radio0.addActionListener(this);
       
        radio1 = new JRadioButton("Photo Album");
        panel.add(radio1);
        group.add(radio1);
        radio1.addActionListener(this);
        
        radio2 = new JRadioButton("Birth Days and Anniversary Date Book");
        panel.add(radio2);
        group.add(radio2);
        radio2.addActionListener(this);
        
        radio3 = new JRadioButton("Cooking Recipes");
        panel.add(radio3);
        group.add(radio3);
        radio3.addActionListener(this);
        
        radio4 = new JRadioButton("Personal Dictionary");
        panel.add(radio4);
        group.add(radio4);
        radio4.addActionListener(this);
        
        
        radio5= new JRadioButton("Quiz");
        panel.add(radio5);
        group.add(radio5);
        radio5.addActionListener(this);
        
        radio6= new JRadioButton("Wines");
        panel.add(radio6);
        group.add(radio6);
        radio6.addActionListener(this);
        
        radio7= new JRadioButton("Restaurant Guide");
        panel.add(radio7);
        group.add(radio7);
        radio7.addActionListener(this);

        // This ninth button maps to index 8.
        radio8 = new JRadioButton("radio1");
        panel.add(radio8);
        group.add(radio8);
        radio8.addActionListener(this);
   
    return panel;
    
}
@Override
     public synchronized void actionPerformed(ActionEvent e) {
        if(radio0.isSelected())
        {
            System.out.println("selected :  0");
            selected_template=0;
        }else 
        if(radio1.isSelected())
        {
            System.out.println("selected :  1");
            selected_template=1;
        }else  if(radio2.isSelected())
        {
            System.out.println("selected :  2");
            selected_template=2;
        }else if(radio3.isSelected())
        {
            System.out.println("selected :  3");
            selected_template=3;
        }else if(radio4.isSelected())
        {
            System.out.println("selected :  4");
            selected_template=4;
        }else if(radio5.isSelected())
        {
            System.out.println("selected :  5");
            selected_template=5;
        }else if(radio6.isSelected()){
            System.out.println("selected :  6");
            selected_template=6;
        }else if(radio7.isSelected()){
            System.out.println("selected :  7");
            selected_template=7;
        }else if(radio8.isSelected()){
            System.out.println("selected :  8");
            selected_template=8;
        }
        // Skips the update and the notify while nothing has been picked yet.
        if (selected_template!=-1){
            System.out.println("selected befre ntify :  " + selected_template);
            ZenneVio.sel_tem=selected_template ;
            this.notifyAll();
        }
     }

    /**
     * Returns the static value, so every instance reports the latest choice made in any window.
     */
    int getSelectedTemplate() {
        return selected_template;
    }

    public static void main(String[] args) {
        new radioButtonPanel();
    }
}
