/*
 * Draws a quit dialog over a translucent overlay and handles its touches. drawexitbutton fills the
 * screen with the dim paint and stacks three button images at 35%, 50% and 65% of display height,
 * using the pressed image for any button whose pressed flag is set. quiteTextDraw then writes the
 * prompt and the three labels over them. exitTouch shares those flags: a press marks the button
 * under the finger, and the lift clears it and acts on whichever button lies under the lift point,
 * either quitting, opening the rating link and quitting, or returning home.
 */
package com.galrolin.motupatlu.bullet.train;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

public class QuitePage {
	Paint outlinePaint=new Paint();
	Paint textPaint=new Paint();
	Paint dimPaint=new Paint();
	Paint strokePaint=new Paint();
	int touchX=0,touchY=0;
	/**
	 * Hit rectangles, rebuilt on each ACTION_DOWN from the same geometry that drawexitbutton uses.
	 */
	Rect ok,rateit,cancel;
	public void drawexitbutton(Canvas can)
	{
		dimPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		// Alpha 220 of 255 keeps the overlay mostly opaque while the screen behind stays faintly
		// visible.
		dimPaint.setAlpha(220);

		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(2.0f);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.paincolor));
		strokePaint.setColor(Color.BLUE);
		
		RectF rectangle=new RectF(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH);
		can.drawRect(rectangle, dimPaint);
		
		// Left edge that centers the menubar image horizontally; all three buttons and the touch
		// rectangles share it.
		float xx=(ApplicationView.displayW*.5f-(LoadImage.menubar.getWidth()*.5f));
			
		if(!isOkBtnPressed)
		{	
			can.drawBitmap(LoadImage.menubar, new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()),
			new Rect((int)xx,(int)((ApplicationView.displayH* 0.35)),
					 (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH* 0.35)+LoadImage.menubar.getHeight())), null);
		}
		else
		{
			can.drawBitmap(LoadImage.menubar1,new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()),
					 new Rect((int)xx,(int)(ApplicationView.displayH*.35), 
					(int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.35)+LoadImage.menubar.getHeight())), null);
		}
		
		if(!isRateBtnPressed )
		{	
			can.drawBitmap(LoadImage.menubar, new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), new Rect((int)xx,(int)(ApplicationView.displayH*.5), (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.5)+LoadImage.menubar.getHeight() )), null);
		}
		else
		{
			can.drawBitmap(LoadImage.menubar1, new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), new Rect((int)xx,(int)(ApplicationView.displayH*.5), (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.5)+LoadImage.menubar.getHeight())), null);
		}
		if(!isCancelBtnPressed)
		{	
			can.drawBitmap(LoadImage.menubar, new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), new Rect((int)xx,(int)(ApplicationView.displayH*.65), (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.65)+LoadImage.menubar.getHeight())), null);
		}
		else
		{
			can.drawBitmap(LoadImage.menubar1, new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), new Rect((int)xx,(int)(ApplicationView.displayH*.65), (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.65)+LoadImage.menubar.getHeight())), null);
		}
		
		quiteTextDraw(can);
	}
	
	public void quiteTextDraw(Canvas canvas)
	{
		
		
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		
		
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(AppActivity.typeface);
		outlinePaint.setTypeface(AppActivity.typeface);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		
		float xx=ApplicationView.displayW*.5f;
		
		// Long prompts shrink to 1/32 of height. Otherwise the paints keep their last size, which
		// after the first frame is the 1/22 set below for the labels.
		if(ApplicationView.ctx.getString(R.string.wanttoquite).length()>18)
		{
			outlinePaint.setTextSize(ApplicationView.displayH/32);
			textPaint.setTextSize(ApplicationView.displayH/32);
		}
		
		
		
		// Stroke pass is drawn before the fill pass at the same position, so the fill text sits
		// inside an outline. Each string is centered by subtracting half its measured width from
		// the screen middle.
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(xx-(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.wanttoquite))*.5)), (float)(ApplicationView.displayH*.25), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float)(xx-(textPaint.measureText(ApplicationView.ctx.getString(R.string.wanttoquite))*.5)), (float)(ApplicationView.displayH*.25), textPaint);
		
		
		textPaint.setTextSize(ApplicationView.displayH/22);
		outlinePaint.setTextSize(ApplicationView.displayH/22);
		
		
		
		// Label baselines at 42.5%, 57.5% and 72.5% of height fall inside buttons whose tops are
		// at 35%, 50% and 65%.
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)((xx-outlinePaint.measureText(ApplicationView.ctx.getString(R.string.ok))*.5)), (float)((ApplicationView.displayH*.425)), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float)((xx-textPaint.measureText(ApplicationView.ctx.getString(R.string.ok))*.5)), (float)((ApplicationView.displayH*.425)), textPaint);
		
		
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.RateIt), (float)((xx-outlinePaint.measureText(ApplicationView.ctx.getString(R.string.RateIt))*.5)), (float)((ApplicationView.displayH*.575)), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.RateIt), (float)((xx-textPaint.measureText(ApplicationView.ctx.getString(R.string.RateIt))*.5)), (float)((ApplicationView.displayH*.575)), textPaint);
	
		
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)((xx-outlinePaint.measureText(ApplicationView.ctx.getString(R.string.cancle))*.5)), (float)((ApplicationView.displayH*.725)), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float)((xx-textPaint.measureText(ApplicationView.ctx.getString(R.string.cancle))*.5)), (float)((ApplicationView.displayH*.725)), textPaint);
	
		
		
		
	}
	
	boolean isOkBtnPressed=false,isRateBtnPressed=false,isCancelBtnPressed=false;
	public boolean exitTouch(MotionEvent event)
	{
		float xx=(ApplicationView.displayW*.5f-(LoadImage.menubar.getWidth()*.5f));
		// Only the first button containing the touch is marked, which switches that button to the
		// pressed image on the next draw.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			
			ok=new Rect((int)xx,(int)((ApplicationView.displayH* 0.35)), 
			 (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH* 0.35)+LoadImage.menubar.getHeight()));
			
			rateit=new Rect((int)xx,(int)(ApplicationView.displayH*.5), 
					 (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.5)+LoadImage.menubar.getHeight()));
			
			cancel=new Rect((int)xx,(int)(ApplicationView.displayH*.65), 
					 (int)(LoadImage.menubar.getWidth()+xx),(int)((ApplicationView.displayH*.65)+LoadImage.menubar.getHeight()));
			
			if(ok.contains(touchX, touchY))
			{
				isOkBtnPressed=true;
			}
			else if(rateit.contains(touchX, touchY))
			{
				isRateBtnPressed=true;
			}
			else if(cancel.contains(touchX, touchY))
			{
				isCancelBtnPressed=true;
			}
		}
	
		// ACTION_UP reads the rectangles built by the preceding ACTION_DOWN, so a down must come
		// first.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{

			touchX = (int) event.getX();
			touchY = (int) event.getY();
			
			// Clears the one pressed flag that the down set.
			if(isOkBtnPressed)
			{
				isOkBtnPressed=false;
			}
			else if(isRateBtnPressed)
			{
				isRateBtnPressed=false;
			}
			else if(isCancelBtnPressed)
			{
				isCancelBtnPressed=false;
			}
			
			// The action follows the lift point, not the press point. Pressing Ok and lifting over
			// Cancel runs Cancel, and lifting outside every rectangle does nothing except clear
			// the press.
			if(ok.contains(touchX, touchY))
			{
				ApplicationView.isexitpage=false;
				AppActivity activity=(AppActivity)ApplicationView.ctx;
				activity.exit();
			}
			else if(rateit.contains(touchX, touchY))
			{
				ApplicationView.isexitpage=false;
				ApplicationView.ishomepage=true;
				// Opens Data.RateUrl with a view intent, then exits the activity just as Ok does.
				final Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(Data.RateUrl));
				ApplicationView.ctx.startActivity(rateIntent);
				AppActivity activity=(AppActivity)ApplicationView.ctx;
				activity.exit();
			}
			else if(cancel.contains(touchX, touchY))
			{
				// Cancel only closes the dialog and returns to the home page.
				ApplicationView.isexitpage=false;
				ApplicationView.ishomepage=true;
				

			}
			
		}
		// Returns true for every event, including touches outside the buttons.
		return true;
	}
}
