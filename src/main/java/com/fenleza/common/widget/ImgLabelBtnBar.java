/*
 * Lays out a horizontally scrolling row of image-and-label buttons sized from a bar size given
 * beforehand. setSizeInfo must run before buildButtons, since it stores the size and picks how
 * many buttons fit without scrolling. buildButtons then recreates every button, optionally
 * separated by thin dividers, and keeps the buttons in an indexed list. The per-index setters use
 * that list to change one button's icon, label, click listener or selection, and they ignore
 * indexes outside it.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenleza.common.debug.Logger;
import com.fenleza.square.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A horizontally scrolling row of ImgLabelBtnKts. Up to maxBtnNumber buttons share the bar width
 * exactly. With more than that, each button gets a fixed width and the row scrolls.
 */
public class ImgLabelBtnBar extends HorizontalScrollView
{
	//constructor
	public ImgLabelBtnBar(Context context){
		super(context);
		initView( context );
	}
	
	public ImgLabelBtnBar(Context context, AttributeSet attrs){
		super(context, attrs);
		initView( context );
	}
	
	
	//vars for limit max btn number
	private int maxBtnNumber = 6;
	public int getMaxBtnNumber(){
		return maxBtnNumber;
	}
	
	
	//init views
	private LinearLayout btnContainer = null;
	/**
	 * Holds only buttons, not dividers, in creation order, so a button's list position equals the
	 * index stored in its tag.
	 */
	private ArrayList btnList = null;
	
	private void initView( Context context ){
		btnContainer = new LinearLayout( context );
		btnContainer.setBackgroundColor(Color.TRANSPARENT);
		btnContainer.setOrientation( LinearLayout.HORIZONTAL );
		
		// -1 is MATCH_PARENT, so the container fills the scroll view in both directions.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( -1, -1 );
		addView( btnContainer, lp );
	}
	

	/**
	 *  set info of buttons
	 *
	 */
	private app.crop2.IntSize sizeInfo = null;
	public void setSizeInfo( app.crop2.IntSize sizeInfo, int bgColor ){
		this.sizeInfo = new app.crop2.IntSize( sizeInfo );
		
		// The pixel width is divided by the font scale density to choose the button limit; e.g.
		// 1080 px at 3.0 gives 360 and a limit of 6, while 1600 px at 2.0 gives 800 and a limit of
		// 8.
		float btnBarWidthInDp = this.sizeInfo.getWidth()*1f / getResources().getDisplayMetrics().scaledDensity;
		Logger.log("CheckDp", "widthInDp = " + btnBarWidthInDp);
		if      ( btnBarWidthInDp <= 360  ){
			maxBtnNumber = 6;
		}
		else if ( btnBarWidthInDp <  600  ){
			maxBtnNumber = 7;
		}
		else{
			maxBtnNumber = 8;
		}
		
		setBackgroundColor( bgColor );
	}
	

	/**
	 *  build buttons
	 *
	 */
	public void buildButtons( int newNumber, ArrayList dividerPositionList ){
		// Old buttons are removed before any check, so a call with no buttons, or one made before
		// setSizeInfo, leaves the bar empty.
		if ( btnContainer.getChildCount() > 0 ){
			btnContainer.removeAllViews();
		}
		if ( btnList == null ){
			btnList = new ArrayList();
		}else{
			btnList.clear();
		}
		
		if ( newNumber <= 0 ) return;
		if ( sizeInfo == null ) return;
		
		// e.g. a 150 px tall bar gives 30 px text.
		float textSize = sizeInfo.getHeight() * 0.2f;//text size = 20% * bar height
		
		int dividerNumber = 0;
		if ( dividerPositionList != null ){
			dividerNumber = dividerPositionList.size();
		}
		//--build buttons--
		if ( newNumber <= maxBtnNumber ){
			// Each divider takes 2 px. For width 1080, 2 dividers and 5 buttons: (1080-4)/5 =
			// 215.2 rounds to 215, and the last button takes 1076 - 4*215 = 216, so the row fills
			// the width exactly despite rounding.
			float btnWdhF = (sizeInfo.getWidth()*1f-dividerNumber*2) / newNumber;
			int   btnWdh = Math.round( btnWdhF );
			int   btnWdhOfLast = sizeInfo.getWidth()-dividerNumber*2 - (newNumber-1)*btnWdh;
			Logger.log("CheckLength", "btnWidth = " + btnWdh + ", lastBtnWidth = " + btnWdhOfLast );
			
			//set content for buttons
			for ( int i=0; i<newNumber; i++ ){
				//init button
				ImgLabelBtnKt btn = new ImgLabelBtnKt(btnContainer.getContext());
				btn.setTag(Integer.valueOf(i));
				btn.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				//set layout params
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( btnWdh, -1);
				if ( i == newNumber-1 ){
					lp.width = btnWdhOfLast;
				}
				btnContainer.addView( btn, lp );
				btnList.add( btn );

				//if btn has divider
				if ( dividerNumber != 0 ){
					// A divider follows button i when the list holds the boxed value i.
					if ( dividerPositionList.contains( i ) ){
						ImageView divider = new ImageView( btnContainer.getContext() );
						divider.setBackgroundResource( R.drawable.common__divider_vertical__dark2 );
						LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams( 2, -1);
						btnContainer.addView( divider, llp );
					}
				}
			}
		}else{
			// Dividing by maxBtnNumber minus half makes about maxBtnNumber-0.5 buttons span the
			// bar; for 1080 px and a limit of 6 that is 196.36, truncated and then increased to
			// 197.
			float btnWdthF = sizeInfo.getWidth()*1f / (maxBtnNumber-0.5f);
			int	  btnWdth = ( (int)btnWdthF ) + 1;
			
			//set content for buttons
			for ( int i=0; i<newNumber; i++ ){
				//init button
				ImgLabelBtnKt btn = new ImgLabelBtnKt(btnContainer.getContext());
				btn.setTag(Integer.valueOf(i));
				btn.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				//set layout params
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams( btnWdth, -1);
				btnContainer.addView( btn, llp );
				btnList.add( btn );
				
				//if btn has divider
				if ( dividerNumber != 0 ){
					if ( dividerPositionList.contains( i ) ){
						ImageView divider = new ImageView( btnContainer.getContext() );
						divider.setBackgroundResource( R.drawable.common__divider_vertical__dark2 );
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 2, -1);
						btnContainer.addView( divider, lp );
					}
				}
			}
		}
		Logger.log("CheckLength", "mBtnContainer.getChildCount() = " + btnContainer.getChildCount());
		requestLayout();
	}
	
	
	/**
	 *  build buttons without dividers
	 *
	 */
	public void setBtnNumber( int newNumber ){
		buildButtons( newNumber, null );
	}

	
	/**
	 *  set button content
	 *
	 */
	public void setBtnContent( int index, Drawable imgId, int strId ){
		// Does nothing before buildButtons or for an index outside the built range; strId is a
		// string resource id.
		if ( btnList == null ) return;
		if ( index < 0 || index >= btnList.size() ) return;
		//get the button
		ImgLabelBtnKt btn = (ImgLabelBtnKt) btnList.get( index );
		btn.getIcon().setImageDrawable( imgId );
		btn.getLabel().setText(strId);
	}
	

	/**
	 *  replace button onclick listener
	 *
	 */
	public void setBtnOnClickListener( int index, View.OnClickListener l ){
		if ( btnList == null ) return;
		if ( index < 0 || index >= btnList.size() ) return;
		//get the button
		ImgLabelBtnKt btn = (ImgLabelBtnKt) btnList.get( index );
		btn.setOnClickListener( l );
	}
	
		
	/**
	 *  change selection of btn
	 *
	 */
	public void setBtnSelected( int index, boolean selected ){
		if ( btnList == null ) return;
		if ( index < 0 || index >= btnList.size() ) return;
		//select the button
		ImgLabelBtnKt btn = (ImgLabelBtnKt) btnList.get( index );
		// invalidate redraws the bar so the new selection state shows.
		btn.setSelected( selected );
		invalidate();
	}

	
	/**
	 *  clear selection of btns
	 *
	 */
	public void clearSelection(){
		if (btnList!=null && btnList.size()>0){
			ImgLabelBtnKt iteBtn;
			Iterator iteBtnList = btnList.iterator();
			while( iteBtnList.hasNext() ){
				iteBtn = (ImgLabelBtnKt) iteBtnList.next();
				iteBtn.setSelected( false );
			}
		}
		invalidate();
	}
}
