/*
 * Shows, for one body height, the weight in kilograms at several BMI boundaries, filling rows of a
 * table in the main layout. On start a sample height is picked at random from ten presets. The
 * Enter Length button opens a dialog whose OK handler reads whole meters and centimeters into the
 * shared HeightMeter and HeightCentimeter fields. Each height change ends in Update, which
 * combines those fields into Height, checks it and redraws all rows through BmiRange, CellSet and
 * Bmi. Bmi reads the Height field, so Update must set Height before drawing. An options menu opens
 * message dialogs with text from string resources.
 */
package com.garrara.BodyMassIndex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Random;

public class BodyMassIndexActivity extends Activity 
{
	boolean isSI = true;
	double Height = 0;
	int HeightMeter;
	int HeightCentimeter;
	private void TextViewSet(int tvId,CharSequence txt){
		final TextView tv = (TextView)findViewById( tvId );
		tv.setText( txt );
	}
	/**
	 * Returns a float in [0, 1). It discards 195 draws, then 1 + round(97*f) more, between 1 and
	 * 98, and returns the last draw. onCreate scales it by 10 and truncates it to pick a preset
	 * index from 0 to 9.
	 */
	private float Random0(){
		Random RandomGenerator = new Random();
		float f=0;
		int i;
		for( i=195 ; i>0 ; i--)f=RandomGenerator.nextFloat();
		for( i=(1+Math.round(97*f)) ; i>0 ; i--)f=RandomGenerator.nextFloat();
		return(f);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btnEnterLength).setOnClickListener( btnEnterLength );

		// index 0..9 into the sample heights below
		int r = (int)(10*Random0());
		String [] desc = new String[10];
		int []hm = new int[10];
		int []hcm = new int[10];
		desc[0] = "Average height (male, USA, white):"; hm[0] = 1;hcm[0] = 79; 
		desc[1] = "Average height (female, USA, white):"; hm[1] = 1;hcm[1] = 65;  
		desc[2] = "Average height (male, Japan):"; hm[2] = 1;hcm[2] = 71;  
		desc[3] = "Average height (female, Japan):"; hm[3] = 1;hcm[3] = 58;  
		desc[4] = "Average height (male, Mali):"; hm[4] = 1;hcm[4] = 71;  
		desc[5] = "Average height (female, Mali):"; hm[5] = 1;hcm[5] = 60;  
		desc[6] = "Average height (male, Mongolia):"; hm[6] = 1;hcm[6] = 68;  
		desc[7] = "Average height (female, Mongolia):"; hm[7] = 1;hcm[7] = 58;  
		desc[8] = "Average height (male, Bolivia):"; hm[8] = 1;hcm[8] = 60;  
		desc[9] = "Average height (female, Bolivia):"; hm[9] = 1;hcm[9] = 42;  
		
		TextViewSet(R.id.tvDescription, desc[r]);
		HeightMeter = hm[r];
		HeightCentimeter = hcm[r];
		Update();
	}
	private void CellSet(int RowId,int ColId,CharSequence Val){
		final TableRow r = (TableRow)findViewById(RowId);
		final TextView c = (TextView)r.getChildAt(ColId);
		c.setText( Val );
	}
	/**
	 * Weight for a given BMI is BMI times height squared. For example, 1.79 m at BMI 25 gives
	 * 1.79*25*1.79, about 80.1, formatted as " 80". A bmi of zero gives an empty cell, which is
	 * how rows with lower bound 0 show only their upper weight. A Height of zero, set by Update
	 * for out-of-range heights, blanks every weight.
	 */
	private String Bmi(double bmi){
		String s="";
		if( bmi<=0 || Height<=0 ){
			s="";
		}else{
			double Weight = Height * bmi * Height;
			s=String.format("%3.0f",Weight);
		}
		return(s);
	}
	
	/**
	 * Fills the five cells of one table row, in columns 0 to 4: label, lower weight, separator,
	 * upper weight and unit. The row must have at least five TextView children.
	 */
	private void BmiRange(int RowId,String Description,double BmiFrom,String Dash,double BmiTo)
	{
		CellSet(RowId,0,Description);
		CellSet(RowId,1,Bmi(BmiFrom));
		CellSet(RowId,2,Dash);
		CellSet(RowId,3,Bmi(BmiTo));
		CellSet(RowId,4,"kg");
	}
	private void Update(){
		// Centimeters are not bounded, so 1 m plus 150 cm gives 2.50 m, which the range check
		// below then rejects.
		Height = HeightMeter+HeightCentimeter/100.0D;
		// The height is shown before the check, so a rejected value still appears in tvHeight.
		TextViewSet(R.id.tvHeight, String.format("%4.2f m",Height) );
		if(Height<1.30 || Height>2.30){
			TextViewSet(R.id.tvDescription,"please enter a height between 1.30 and 2.30 m");
			// Zeroing Height makes Bmi return empty strings, so the rows below keep their labels
			// but show no weights.
			Height = 0;
		}
		
		BmiRange(R.id.RowStarvation,"Starvation\t(bmi<15)",0,"<",15);
		BmiRange(R.id.RowAnorexia,"Anorexia \t(bmi<17.5)",0,"<",17.5);
		BmiRange(R.id.RowUnderweight,"Underweight\t(bmi<18.5)",0,"<",18.5);
		BmiRange(R.id.RowIdealWeight,"Ideal Weight",18.5,"-",25);
		BmiRange(R.id.RowSlightlyOverweight,"Slightly Overweight\t(bmi>25)",0,">",25);
		BmiRange(R.id.RowModeratelyOverweight,"Moderately Overweight(bmi>27)",0,">",27);
		BmiRange(R.id.RowSeverelyOverweight,"Obesitas\t(bmi>30)",0,">",30);
		BmiRange(R.id.RowMorbidObesitas,"Morbide Obesitas\t(bmi>40)",0,">",40);
		
	}
	
	View.OnClickListener btnEnterLength = new View.OnClickListener() {
		public void onClick(View v) {
		  showDialog(DIALOG_ENTER_LENGTH_ID);
		}
	};
	
	Dialog dlgEnterLength = null;
	static final int DIALOG_ENTER_LENGTH_ID = 0;
	/**
	 * Called by the framework for showDialog. For the length dialog it builds the content,
	 * prefills the meter field with 1 and wires the OK and Cancel listeners.
	 */
	protected Dialog onCreateDialog(int id){
		switch(id){
		case DIALOG_ENTER_LENGTH_ID:
			dlgEnterLength = new Dialog(this);
			dlgEnterLength.setContentView(R.layout.dialog_enter_length);
			dlgEnterLength.setTitle("Enter Length");
			((EditText)dlgEnterLength.findViewById(R.id.etMeter)).setText("1");
			dlgEnterLength.findViewById(R.id.ELbtnOk).setOnClickListener(ELbtnOk);
			dlgEnterLength.findViewById(R.id.ELbtnCancel).setOnClickListener(ELbtnCancel);
			
			dlgEnterLength.show();
			return dlgEnterLength;
		default:
			return null;
		}
		
	}

  EditText etCentimeter;
  EditText etMeter;
	
  View.OnClickListener ELbtnOk = new View.OnClickListener() {
		public void onClick(View v) {
			EditText et = (EditText)dlgEnterLength.findViewById(R.id.etMeter);
			int i;
			try{
				i =Integer.parseInt(et.getText().toString());
			}catch(NumberFormatException e){
				// An unparsable meter value leaves the dialog open and nothing changed.
				return;
			}
			if(i<0){
				i = Math.abs(i);
			}
			// Meters are clamped to 1..2, so 3 becomes 2 and -1 becomes 1.
			if(i<1)i=1;
			if(i>2)i=2;
			HeightMeter = i;

			
			et=(EditText)dlgEnterLength.findViewById(R.id.etCentimeter);
			try{
				i =Integer.parseInt(et.getText().toString());
			}catch(NumberFormatException e){
				// If only the centimeter field fails to parse, HeightMeter has already been
				// updated but Update is not called. The display then keeps the old height until
				// the next successful OK.
				return;
			}
			if(i<0){
				i = Math.abs(i);
			}
			HeightCentimeter = i;
				
			dlgEnterLength.dismiss();
			
			TextViewSet(R.id.tvDescription, "Your height:");
			
			Update();
		}
	};
	
  View.OnClickListener ELbtnCancel = new View.OnClickListener() {
		public void onClick(View v) {
			dlgEnterLength.dismiss();
		}
	};

	@Override
	  public boolean onCreateOptionsMenu(Menu menu) 
	  {
			
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main_menu, menu);
	    return true;
	  }

	@Override
	  public boolean onOptionsItemSelected(MenuItem item) 
	  {
		// Menu ids handled here return true after showing their dialog. Any other id is passed to
		// the superclass, and its result is returned.
		boolean b=true;
			  switch (item.getItemId()) {
			    case R.id.menu_about:
	    			ShowMsgDialog(R.string.menutitle_About, getString(R.string.menutext_About));
			      break;
			    case R.id.menu_help:
			      ShowMsgDialog(R.string.menutitle_Help, getString(R.string.menutext_Help));
			      break;
			    case R.id.menu_info:
			      ShowMsgDialog(R.string.menutitle_Info, getString(R.string.menutext_Info));
			      break;
			    case R.id.menu_todo:
			      ShowMsgDialog(R.string.menutitle_Todo, getString(R.string.menutext_Todo));
			      break;
			    case R.id.menu_bmi:
			      ShowMsgDialog(R.string.menutitle_BMI, getString(R.string.menutext_BMI));
			      break;
			    case R.id.menu_disclaimer:
			      ShowMsgDialog(R.string.menutitle_Disclaimer, getString(R.string.menutext_Disclaimer));
			      break;
			    
			  default:
				  b = super.onOptionsItemSelected(item);
			    break;
			  }
	    
	    return b;
	  }
	AlertDialog.Builder MsgDialog = null;
	public void ShowMsgDialog(int titleId,String Msg){
		 
	  	 // The builder is created once and reused. Each call overwrites the message, title and OK
	  	 // button before creating a new dialog.
	  	 if(MsgDialog == null){
	  		 MsgDialog = new AlertDialog.Builder(this);
	  	 }
		   MsgDialog
			.setMessage( Msg )
			.setTitle(titleId)
			.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
		   MsgDialog.create().show();
	}

}
