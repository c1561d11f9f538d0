/*
 * Runs the libGDX game loop. create sizes the player from the screen width and fills the shared
 * static layout fields (offsets, lane positions, player size) that Player, ObjectManager and the
 * bullets read. Each render calls update first and then draws the background, player, objects, HUD
 * and an overlay. The static playing and started flags decide between the start screen, live play
 * and the game-over screen, and the ad handler is told to show ads once on game over and to hide
 * them once play resumes.
 */
package com.talvitia.kim;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class KimJung extends ApplicationAdapter {
	SpriteBatch batch;
	AdHandler handler;
	private Texture background, clicktostart, gameover;
	public static boolean playing,started;
	public static float playerY;
	public static float OFFSET, TOPOFFSET, BOTTOMOFFSET, LEFTOFFSET, RIGHTOFFSET;
	public static int[] ROWX;
	public static int WIDTH, HEIGHT;
	public static int PLAYERWIDTH;
	public Player player;
	public HUD hud;
	public ObjectManager objectManager;
	boolean showAd;
	public KimJung (AdHandler handler){
		this.handler = handler;
	}

	@Override
	public void create () {
		showAd = true;
		batch = new SpriteBatch();
		background = new Texture("background.png");
		clicktostart = new Texture("beginningscreen.png");
		gameover = new Texture("gameoverscreen.png");


		WIDTH = Gdx.graphics.getWidth(); HEIGHT = Gdx.graphics.getHeight();

		// Every width falls into one of three tiers, because the last test catches everything
		// above 1280. For example, a width of 1080 gives PLAYERWIDTH 128.
		if(WIDTH <= 1000){
			PLAYERWIDTH = 64;
			System.out.println("1");
		}
		else if(WIDTH <= 1280){
			PLAYERWIDTH = 128;
			System.out.println("2");
		}
		else if(WIDTH > 1280){
			PLAYERWIDTH = 250;
			System.out.println("3");
		}
		// The halving is integer division before the float store, so PLAYERWIDTH 128 gives OFFSET
		// 64 and RIGHTOFFSET = WIDTH - 64.
		OFFSET = PLAYERWIDTH /2; LEFTOFFSET = PLAYERWIDTH; RIGHTOFFSET = WIDTH - PLAYERWIDTH /2;
		TOPOFFSET = HEIGHT - PLAYERWIDTH - PLAYERWIDTH/4;
		BOTTOMOFFSET = PLAYERWIDTH /2; playerY = 0;
		playing = false; started = false;

		// Four lanes run from top to bottom. With HEIGHT 720 and PLAYERWIDTH 128, rowHeight is 592
		// and ROWX is {508, 360, 212, 64}.
		int rowHeight = HEIGHT - PLAYERWIDTH;
		ROWX = new int[4];
		ROWX[0] = ((int)BOTTOMOFFSET) + rowHeight/2 + rowHeight/4;
		ROWX[1] = ((int)BOTTOMOFFSET) + rowHeight/2;
		ROWX[2] = ((int)BOTTOMOFFSET) + rowHeight/4;
		ROWX[3] = ((int)BOTTOMOFFSET);


		hud = new HUD();
		// ObjectManager is built last because it needs the player and the HUD.
		player = new Player(objectManager); objectManager = new ObjectManager(player, hud);
	}

	@Override
	public void render () {
		// The state is advanced before drawing, so each frame shows the result of this tick.
		update();
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(background, 0, 0, WIDTH, HEIGHT);
		player.render(batch);
		objectManager.render(batch);
		hud.render(batch);
		if(!playing){
			if(started){
				// The showAd toggle means the handler is called once per switch between play and
				// game over, not on every frame.
				if(showAd){
					handler.showAds(showAd);
					showAd = false;
				}
				batch.draw(gameover, 0, 0, WIDTH, HEIGHT); }
			else
				batch.draw(clicktostart, 0, 0, WIDTH, HEIGHT);
		}
		else{
			if(!showAd){
				handler.showAds(false);
				showAd = true;
			}
		}
		batch.end();
	}

	public void update(){
		if(playing) {
			player.update();
			objectManager.update();
			hud.update();
			playerY = player.y;
		}
		else if(Gdx.input.justTouched()){
			hud.reset();
			objectManager.reset();
			playing = true;
			started = true;
		}
	}

	@Override
	public void dispose () {
		batch.dispose();
		background.dispose(); clicktostart.dispose(); gameover.dispose();
		hud.dispose();
		player.dispose();
		objectManager.dispose();
	}
}
