/*
 * Tests RMSDB's typed record calls on the emulator's memory store. Ids start at 1 and grow, and
 * each type round-trips. Calls on a missing store or record answer 0, null or nothing instead of
 * throwing.
 */
package com.galdanex.tools;

import static org.junit.Assert.*;

import com.galdanex.screen.Phone;

import org.junit.Before;
import org.junit.Test;

public class RMSDBTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	@Test
	public void recordsRoundTripAndANewStoreStartsEmpty() throws Exception {
		RMSDB.newRecordStore( "t" );
		assertTrue( RMSDB.existRecordStore( "t" ) );
		// newRecord returns the new record's id, and getIntRecord and getIntegerRecord read the
		// same four-byte int.
		assertEquals( 1 , RMSDB.newRecord( "t" , 0x01020304 ) );
		assertEquals( 0x01020304 , RMSDB.getIntRecord( "t" , 1 ) );
		assertEquals( 0x01020304 , RMSDB.getIntegerRecord( "t" , 1 ) );
		assertEquals( 2 , RMSDB.newRecord( "t" , new int[]{ -1 , 7 , 300 } ) );
		assertArrayEquals( new int[]{ -1 , 7 , 300 } , RMSDB.getIntsRecord( "t" , 2 ) );
		assertEquals( 3 , RMSDB.newRecord( "t" , "客服" ) );
		assertEquals( "客服" , RMSDB.getStringRecord( "t" , 3 ) );
		assertEquals( 4 , RMSDB.newRecord( "t" , (byte) -5 ) );
		assertEquals( -5 , RMSDB.getByteRecord( "t" , 4 ) );
		assertEquals( 4 , RMSDB.getRecordNum( "t" ) );

		RMSDB.updateRecord( "t" , 1 , -2 );
		assertEquals( -2 , RMSDB.getIntegerRecord( "t" , 1 ) );
		// A record can be updated with an array twice as long as the one it held.
		RMSDB.updateRecord( "t" , 2 , new int[]{ 0 , 9 , 0 , 0 , 0 , 0 } );
		assertEquals( 9 , RMSDB.getIntsRecord( "t" , 2 )[ 1 ] );
		RMSDB.updateRecord( "t" , 3 , "x" );
		assertEquals( "x" , RMSDB.getStringRecord( "t" , 3 ) );
		RMSDB.deleteRecord( "t" , 4 );
		assertEquals( 3 , RMSDB.getRecordNum( "t" ) );

		// newRecordStore on an existing name leaves it empty: the count is 0 and the next id is 1
		// again.
		RMSDB.newRecordStore( "t" );
		assertEquals( 0 , RMSDB.getRecordNum( "t" ) );
		assertEquals( 1 , RMSDB.newRecord( "t" , 5 ) );
		RMSDB.deleteRecordStore( "t" );
		assertFalse( RMSDB.existRecordStore( "t" ) );
	}

	@Test
	public void aMissingStoreOrRecordAnswersZeroOrNull() throws Exception {
		assertFalse( RMSDB.existRecordStore( "none" ) );
		// newRecord on a missing store returns 0 without creating it; updateRecord likewise leaves
		// it missing, and deleting it raises nothing.
		assertEquals( 0 , RMSDB.newRecord( "none" , 5 ) );
		assertFalse( RMSDB.existRecordStore( "none" ) );
		assertEquals( 0 , RMSDB.getIntRecord( "none" , 1 ) );
		assertEquals( 0 , RMSDB.getIntegerRecord( "none" , 1 ) );
		assertEquals( 0 , RMSDB.getByteRecord( "none" , 1 ) );
		assertNull( RMSDB.getIntsRecord( "none" , 1 ) );
		assertNull( RMSDB.getBytesRecord( "none" , 1 ) );
		assertNull( RMSDB.getStringRecord( "none" , 1 ) );
		assertEquals( 0 , RMSDB.getRecordNum( "none" ) );
		RMSDB.updateRecord( "none" , 1 , 5 );
		assertFalse( RMSDB.existRecordStore( "none" ) );
		RMSDB.deleteRecordStore( "none" );

		// An existing but empty store answers the same as a missing one.
		RMSDB.newRecordStore( "empty" );
		assertEquals( 0 , RMSDB.getIntRecord( "empty" , 1 ) );
		assertNull( RMSDB.getStringRecord( "empty" , 1 ) );
		assertEquals( 0 , RMSDB.getRecordNum( "empty" ) );
	}

	/** Runs a call that fails on a store holding one one-byte record, then deletes the store. */
	private static void deleteAfter( Runnable call ) {
		// Reading the one-byte record as an int, or reading or updating a record 2 that does not
		// exist, fails inside RMSDB. Deleting the store afterwards checks that the failure left it
		// closed.
		RMSDB.newRecordStore( "t" );
		RMSDB.newRecord( "t" , (byte) 1 );
		call.run();
		RMSDB.deleteRecordStore( "t" );
		assertFalse( RMSDB.existRecordStore( "t" ) );
	}

	@Test
	public void aFailedReadOrUpdateClosesTheStoreSoItCanBeDeleted() throws Exception {
		deleteAfter( () -> assertEquals( 0 , RMSDB.getIntRecord( "t" , 1 ) ) );
		deleteAfter( () -> assertEquals( 0 , RMSDB.getIntegerRecord( "t" , 2 ) ) );
		deleteAfter( () -> RMSDB.updateRecord( "t" , 2 , 5 ) );
	}
}
