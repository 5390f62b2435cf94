/*
 * Draws a number that flies outward from a start point in a fixed direction, one step farther on
 * each display call. The constructor turns the index into the shown value and a color slot, and it
 * fixes the direction toward a point on the left edge near the top. display then places the text
 * at the growing radius. The static angle helpers find that direction in whole degrees from a sine
 * lookup table.
 */
package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Points {

	int rad = 0;
	RotateRail rotator=new RotateRail();
	int delayCounter=0;
	int totalframe=8;
	int framecount;
	double x1,y1;
	int tempX,tempY;
	double angle,theta;
	int value;
	int index;
	Points(int x,int y,int index)
	{
		this.x1=x;
		this.y1=y;
		// Value is the last digit times ten, with zero shown as 10: index 23 gives 30, and index
		// 40 gives 10.
		this.value=index;
		value=value%10;
		value=value*10;
		if(value==0)
		{
			value=10;
		}
		this.index=index%10;
		tempX=x;
		tempY=y;
		angle=angleCalculation(x,y, 0, (int)(ApplicationView.displayH*.035f));
	}
	public void display(Canvas canvas){
		
		Paint textPaint = new Paint();
		textPaint.setTextSize((ApplicationView.displayH/20));
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		color(index,textPaint);
	
		theta=angle*(Math.PI/180);
		tempX=(int) (x1+rad*Math.cos(theta));
		tempY=(int) (y1+rad*Math.sin(theta));
		canvas.drawText(String.valueOf(value), tempX, tempY, textPaint);
		// Radius grows by 2% of display height per call, so at a height of 1000 the text moves 20
		// pixels each frame.
		rad=(int) (rad+.01*ApplicationView.displayH*2);
		
		if(ApplicationView.isUpdate)
		{
			delayCounter++;
			if(delayCounter%3==0)
			{
				framecount++;
			}
			if(framecount==totalframe)
			{
				framecount=0;
			}
			
		}
		
	}
	public double aTan2(double y, double x)
	{
	  double coeff_1 = Math.PI / 4d;
	  double coeff_2 = 3d * coeff_1;
	  double abs_y = Math.abs(y);
	  double angle;
	  if(x >= 0d)
	  {
	    double r = (x - abs_y) / (x + abs_y);
	    angle = coeff_1 - coeff_1 * r;
	  }
	  else
	  {
	    double r = (x + abs_y) / (abs_y - x);
	    angle = coeff_2 - coeff_1 * r;
	  }
	  return y < 0.0 ? -angle : angle;
	}
	
	static boolean isLeftRotation=false;
	public static double angleCalculation(int X1,int Y1,int X2,int Y2)
	{
		// A static flag carries the left-side case into sineInverse, which resets it, so calls
		// must not interleave across threads.
		if((X2-X1)<0)
		{
			isLeftRotation=true;
		}
		// p/h is the sine of the direction. When both points coincide, h is 0 and the ratio is
		// NaN, so no table interval matches and the angle is 0.
		double h=Math.sqrt((X1-X2)*(X1-X2) +(Y1-Y2)*(Y1-Y2));
		double p=(Y2-Y1);
		double angle=sineInverse((p/h));
		return angle;
		
	}
	
	public static double sineInverse(double value)
	{
		double[] array=new double[361];
		double theta=0;
		boolean flag=false;
		// Table holds the sine of each whole degree from 0 to 360. The result is the degree whose
		// interval brackets the value; for example, 0.5 gives 30 on the rising search.
		for(int i=0;i<=360;i++)
		{
			array[i]=Math.sin((theta) * (Math.PI / 180));
			theta=theta+1;
		}
		if(isLeftRotation)
		{
			for(int i=90;i<270;i++)
			{
				if (value<= array[i] && value>array[i+1])
				{
		          theta=i;
				  flag=true;
				  break;
				} 
			}
			isLeftRotation=false;
		}
		else
		{
			for(int i=0;i<360;i++)
			{
				if (value >= array[i] && value<array[i+1])
				{
		          theta=i;
				  flag=true;
				  break;
				} 
			}
		}
	    if(!flag)
	    {
	 	   theta=0;
	    }

		return theta;
	}
	
	protected void color(int index,Paint paint)
	{
		if(index==0)
		{
			paint.setColor(Color.RED);
		}
		else if(index==1)
		{
			paint.setColor(Color.YELLOW);
		}
		else if(index==2)
		{
			paint.setColor(Color.GREEN);
		}
		else if(index==3)
		{
			paint.setColor(Color.GREEN);
		}
		else if(index==4)
		{
			paint.setColor(Color.BLUE);
		}
		else if(index==5)
		{
			paint.setColor(Color.CYAN);
		}
		else if(index==6)
		{
			paint.setColor(Color.WHITE);
		}
		else if(index==7)
		{
			paint.setColor(Color.BLACK);
		}
	}
	
		
}
